package xa;

// Stand-in for kotlin-reflect's JvmType.Primitive: a primitive descriptor and its wrapper class.
public class k_2 extends l_2 {
    public final String wrapper;

    k_2(String descriptor, String wrapper) {
        super(descriptor);
        this.wrapper = wrapper;
    }
}
