package app.notification;

// Stand-in for the push SDK's URL notification: Q its URL.
public class Y_2 extends U_2 {
    public String Q;
}
