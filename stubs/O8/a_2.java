package O8;

import java.util.List;

// Stand-in for expo-modules-core's RawTypeDescriptor.Parameterized: a class, nullability, annotations, type arguments.
public class a_2 extends b_2 {
    public final List<d_2> arguments;

    public a_2(Class<?> type, boolean nullable, Object annotations, List<d_2> arguments) {
        super(type, nullable, annotations);
        this.arguments = arguments;
    }
}
