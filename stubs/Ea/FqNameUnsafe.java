package Ea;

// Stand-in for kotlin-reflect's FqNameUnsafe: a the dotted name, c() whether it is the root.
public final class FqNameUnsafe {
    public final String a;

    public FqNameUnsafe(String name) {
        this.a = name;
    }

    public boolean c() {
        return a.isEmpty();
    }

    @Override public boolean equals(Object o) { return o instanceof FqNameUnsafe && ((FqNameUnsafe) o).a.equals(a); }
    @Override public int hashCode() { return a.hashCode(); }
    @Override public String toString() { return a; }
}
