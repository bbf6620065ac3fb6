package app.notification;

// Stand-in for the push SDK's HTML notification: Q the HTML, R its base URL.
public class P_2 extends U_2 {
    public String Q;
    public String R;
}
