package v7;

// Stand-in for the TelnoTec in-app display's RenewableTimer.Callback.
public interface A_2 {
    void onFinish();
}
