package t7;

// Stand-in for the push SDK's map of a notification: z its place (la.a_2).
public class NotificationMap {
    public Object z;
}
