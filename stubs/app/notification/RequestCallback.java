package app.notification;

import app.tasks.TaskRunnable;
import response.Response;

// Stand-in for the request vault's response handler: a finished request gives its permit back, then its own handler hears
// of the outcome.
public class RequestCallback extends ResponseHandler {
    final PendingRequest request;
    public Throwable failure;

    public RequestCallback(TaskRunnable owner, PendingRequest request, int kind) {
        this.request = request;
    }

    @Override
    public void onSuccess(Response response) {
        RequestVault.permits.release();
        ResponseHandler handler = ((Job) request.body).responseHandler;
        if (handler != null) {
            handler.onSuccess(response);
        }
    }

    @Override
    public void onFailure(Throwable t, Response response) {
        failure = t;
        RequestVault.permits.release();
        ResponseHandler handler = ((Job) request.body).responseHandler;
        if (handler != null) {
            handler.onFailure(t, response);
        }
    }
}
