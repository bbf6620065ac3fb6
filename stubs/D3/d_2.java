package D3;

import kotlin.jvm.functions.Function0;

// Stand-in for a shrunk lambda group; kind 5 is the KType provider of a star projection, which has none.
public final class d_2 implements Function0<Object> {
    private final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 5) {
            throw new IllegalStateException("Star projection doesn't have type");
        }
        throw new UnsupportedOperationException("kind " + kind);
    }
}
