package androidx.lifecycle;

// Stand-in for lifecycle's Observer under its shrunk name: B() is onChanged.
public interface C_2 {
    void B(Object value);
}
