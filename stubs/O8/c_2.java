package O8;

// Stand-in for expo-modules-core's RawTypeDescriptor.Star: a is its one instance.
public final class c_2 extends d_2 {
    public static final c_2 a = new c_2();
}
