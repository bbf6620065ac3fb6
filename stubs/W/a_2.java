package W;

// Stand-in for androidx.core's CancellationSignal.OnCancelListener.
public interface a_2 {
    void onCancel();
}
