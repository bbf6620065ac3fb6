package app.logging;

// Stand-in for media3's MediaControllerImplBase: the controller stub it hands to the session.
public class ServiceCallback {
    public Object caller;
}
