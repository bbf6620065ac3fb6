package t7;

// Stand-in for the push SDK's button action: y its type (1 close, 13 open the map), J the map it opens.
public class a_2 {
    public int y;
    public NotificationMap J;
}
