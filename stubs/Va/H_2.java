package Va;

// Stand-in for kotlin-reflect's TypeAttributes; A is the empty set.
public final class H_2 {
    public static final H_2 A = new H_2();
}
