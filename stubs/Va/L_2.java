package Va;

// Stand-in for kotlin-reflect's TypeConstructor; n() is its declaration descriptor.
public interface L_2 {
    Object n();
}
