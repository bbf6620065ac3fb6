package B8;

import kotlin.jvm.functions.Function0;

// Stand-in for a shrunk lambda group; kind 6 hands back the value it holds (a type descriptor's KType).
public final class c_2 implements Function0<Object> {
    private final int kind;
    private final Object value;

    public c_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        if (kind == 6) {
            return value;
        }
        throw new UnsupportedOperationException("kind " + kind);
    }
}
