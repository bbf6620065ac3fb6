package Va;

import java.util.Collection;

// Stand-in for kotlin-reflect's IntersectionTypeConstructor: a the alternative type, b the intersected types.
public class v_2 implements L_2 {
    public final w_2 a;
    public final Collection<w_2> b;

    public v_2(w_2 alternative, Collection<w_2> types) {
        this.a = alternative;
        this.b = types;
    }

    @Override public Object n() { return null; }
}
