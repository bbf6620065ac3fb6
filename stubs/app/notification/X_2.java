package app.notification;

// Stand-in for the push SDK's plain-text notification: Q its message.
public class X_2 extends U_2 {
    public String Q;
}
