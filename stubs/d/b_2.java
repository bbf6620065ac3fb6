package d;

// Stand-in for androidx.activity's ActivityResultCallback.
public interface b_2 {
    void e(Object result);
}
