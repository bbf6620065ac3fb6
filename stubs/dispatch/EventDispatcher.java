package dispatch;

// Stand-in for media3's renderer EventDispatcher: its listener.
public class EventDispatcher {
    public Object listener;
}
