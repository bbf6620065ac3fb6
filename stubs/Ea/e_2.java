package Ea;

// Stand-in for kotlin-reflect's Name: z tells a special name ("<...>"), c() the identifier.
public class e_2 {
    public final boolean z;
    private final String name;

    public e_2(String name) {
        this.name = name;
        this.z = name.startsWith("<");
    }

    public String c() {
        if (z) {
            throw new IllegalStateException("not an identifier: " + name);
        }
        return name;
    }

    @Override public String toString() { return name; }
}
