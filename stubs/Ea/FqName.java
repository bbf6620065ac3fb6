package Ea;

// Stand-in for kotlin-reflect's FqName: a its unsafe form.
public final class FqName {
    public final FqNameUnsafe a;

    public FqName(String name) {
        this.a = new FqNameUnsafe(name);
    }
}
