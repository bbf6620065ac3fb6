package androidx.lifecycle;

// Stand-in for lifecycle's LifecycleOwner under its shrunk name.
public interface v_2 {
}
