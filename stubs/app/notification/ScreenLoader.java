package app.notification;

// Stand-in for the push SDK's in-app screen loader: the screen it loads into.
public class ScreenLoader {
    public MessageScreen screen;
}
