package v7;

// Stand-in for the TelnoTec in-app display's RenewableTimer.Callback: d() is onFinish.
public interface A_2 {
    void d();
}
