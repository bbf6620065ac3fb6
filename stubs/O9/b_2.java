package O9;

// Stand-in for kotlin-reflect's mapType callback (writeGenericType): the Kotlin type, its JVM type and the mode.
public interface b_2 {
    void g(Va.w_2 type, Object jvmType, xa.s_2 mode);
}
