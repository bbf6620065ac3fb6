package app.notification;

import app.tasks.TaskRunnable;
import response.Response;

// Stand-in for the request vault's response handler: a finished request gives its permit back.
public class RequestCallback {
    final PendingRequest request;
    public Throwable failure;

    public RequestCallback(TaskRunnable owner, PendingRequest request, int kind) {
        this.request = request;
    }

    public void onFailure(Throwable t, Response response) {
        failure = t;
        RequestVault.permits.release();
    }
}
