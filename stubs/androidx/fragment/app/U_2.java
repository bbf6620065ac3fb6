package androidx.fragment.app;

// Stand-in for the fragment library's SpecialEffectsController.Operation: a() cancels it.
public class U_2 {
    public boolean canceled;

    public void a() {
        canceled = true;
    }
}
