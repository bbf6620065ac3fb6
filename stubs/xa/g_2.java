package xa;

// Stand-in for kotlin-reflect's TypeMappingConfigurationImpl (d, the instance) and JvmTypeFactoryImpl:
// c createFromString, d createObjectType, h toString.
public final class g_2 {
    public static final g_2 d = new g_2();

    public static l_2 c(String descriptor) {
        return new l_2(descriptor);
    }

    public static l_2 d(String internalName) {
        return new l_2("L" + internalName + ";");
    }

    public static String h(l_2 type) {
        return type.descriptor;
    }
}
