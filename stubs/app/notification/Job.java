package app.notification;

// Stand-in for the push SDK's queued job: its request and the time it may run.
public class Job {
    public final long notBefore;
    public final Object request;

    public Job(long notBefore, Object request) {
        this.notBefore = notBefore;
        this.request = request;
    }
}
