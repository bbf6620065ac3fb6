package app.notification;

// Stand-in for the push SDK's request built from a job.
public class PendingRequest {
    public final Object body;
    public RequestCallback callback;

    public PendingRequest(Object body) {
        this.body = body;
    }
}
