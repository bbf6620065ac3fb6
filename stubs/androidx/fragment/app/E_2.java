package androidx.fragment.app;

// Stand-in for the fragment library's LaunchedFragmentInfo: who and request code.
public class E_2 {
    public final String y;
    public final int z;

    public E_2(String y, int z) {
        this.y = y;
        this.z = z;
    }
}
