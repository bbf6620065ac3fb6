package O8;

// Stand-in for expo-modules-core's RawTypeDescriptor.Simple: a class, nullability, annotations.
public class b_2 extends d_2 {
    public final Class<?> type;
    public final boolean nullable;
    public final Object annotations;

    public b_2(Class<?> type, boolean nullable, Object annotations) {
        this.type = type;
        this.nullable = nullable;
        this.annotations = annotations;
    }
}
