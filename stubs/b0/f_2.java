package b0;

// Stand-in for androidx.core's ContentInfoCompat: wraps its compat implementation.
public class f_2 {
    public final T0.j_2 compat;

    public f_2(T0.j_2 compat) {
        this.compat = compat;
    }
}
