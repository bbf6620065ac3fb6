/*
 * Callback base for responses; by default, onResponse ignores the status code and reports every
 * response as a success.
 */
package app.notification;

import response.Response;

public abstract class ResponseHandler {
    public abstract void onSuccess(Response response);

    public abstract void onFailure(Throwable throwable, Response response);

    public void onResponse(int statusCode, Response response) {
        onSuccess(response);
    }
}
