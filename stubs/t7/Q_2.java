package t7;

// Stand-in for the push SDK's map notification: Q its message, R its map.
public class Q_2 extends app.notification.U_2 {
    public String Q;
    public NotificationMap R;
}
