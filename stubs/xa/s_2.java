package xa;

// Stand-in for kotlin-reflect's TypeMappingMode: a boxing, b inline-class wrapping, c annotation
// parameter, d/e declaration-site wildcards, f generic argument mode, g Kotlin collections to Java,
// h/i contravariant and invariant argument modes, j type aliases.
public final class s_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    public final boolean e;
    public final s_2 f;
    public final boolean g;
    public final s_2 h;
    public final s_2 i;
    public final boolean j;

    public s_2(boolean a, boolean b, boolean c, boolean d, boolean e, s_2 f, boolean g, s_2 h, s_2 i) {
        this(a, b, c, d, e, f, g, h, i, false);
    }

    public s_2(boolean a, boolean b, boolean c, boolean d, boolean e, s_2 f, boolean g, s_2 h, s_2 i, boolean j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
