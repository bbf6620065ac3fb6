package Va;

import java.util.List;

// Stand-in for kotlin-reflect's SimpleType; L0_4 is makeNullableAsSpecified.
public class A_2 extends w_2 {
    private final List<Object> annotations;
    private final L_2 constructor;
    private final List<O_2> arguments;
    private final boolean nullable;

    public A_2(List<Object> annotations, L_2 constructor, List<O_2> arguments, boolean nullable) {
        this.annotations = annotations;
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    @Override public List<Object> getAnnotations() { return annotations; }
    @Override public List<O_2> Y() { return arguments; }
    @Override public boolean j0() { return nullable; }
    @Override public L_2 d0() { return constructor; }

    public A_2 L0_4(boolean nullable) {
        // Kotlin-reflect wraps the type here instead of building a new one.
        return nullable == this.nullable ? this : new A_2(annotations, constructor, arguments, nullable);
    }
}
