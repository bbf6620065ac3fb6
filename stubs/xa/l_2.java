package xa;

// Stand-in for kotlin-reflect's JvmType, held as its descriptor; a..h are the primitives in PrimitiveType order.
public class l_2 {
    public static final k_2 a = new k_2("Z", "java/lang/Boolean");
    public static final k_2 b = new k_2("C", "java/lang/Character");
    public static final k_2 c = new k_2("B", "java/lang/Byte");
    public static final k_2 d = new k_2("S", "java/lang/Short");
    public static final k_2 e = new k_2("I", "java/lang/Integer");
    public static final k_2 f = new k_2("F", "java/lang/Float");
    public static final k_2 g = new k_2("J", "java/lang/Long");
    public static final k_2 h = new k_2("D", "java/lang/Double");

    /**
     * Unlike kotlin-reflect, object and array types are plain descriptor strings here, not
     * separate subclasses.
     */
    final String descriptor;

    l_2(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override public String toString() { return descriptor; }
}
