package T0;

// Stand-in for small wrappers under one shrunk name: a kind with its owner (Fresco compositor callback),
// or the wrapped object alone (ContentInfoCompat's Compat31Impl, SoftwareKeyboardControllerCompat).
public class j_2 {
    public final int kind;
    public final Object target;

    public j_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public j_2(Object target) {
        this(-1, target);
    }
}
