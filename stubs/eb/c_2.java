package eb;

// Stand-in for kotlin-reflect's do-nothing mapType callback.
public final class c_2 {
    public static final O9.b_2 y = (type, jvmType, mode) -> { };
}
