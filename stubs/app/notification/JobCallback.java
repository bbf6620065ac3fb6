package app.notification;

// Stand-in for the push SDK's job callback: the API client it sends jobs through.
public class JobCallback {
    public final Object client;

    public JobCallback(Object client) {
        this.client = client;
    }
}
