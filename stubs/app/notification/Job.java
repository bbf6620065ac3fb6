package app.notification;

// Stand-in for the push SDK's request job (= g0_2): the user it is for, method, path and parameters, responseHandler = its
// response handler; notBefore = the time it may run once queued; request = what it carries when queued by itself.
public class Job {
    public volatile long notBefore;
    public final Object request;
    public final String userId;
    public final int method;
    public final String path;
    public final Object params;
    public final ResponseHandler responseHandler;

    public Job(long notBefore, Object request) {
        this(request, null, 0, null, null, null);
        this.notBefore = notBefore;
    }

    public Job(String userId, int method, String path, Object params, ResponseHandler responseHandler) {
        this(null, userId, method, path, params, responseHandler);
    }

    private Job(Object request, String userId, int method, String path, Object params, ResponseHandler responseHandler) {
        this.request = request;
        this.userId = userId;
        this.method = method;
        this.path = path;
        this.params = params;
        this.responseHandler = responseHandler;
    }
}
