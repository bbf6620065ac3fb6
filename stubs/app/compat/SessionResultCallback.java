// Stand-in for media3's legacy MediaBrowserServiceCompat.Result: the result sent to the browser.
package app.compat;

public final class SessionResultCallback {
    public Object sent;
    public boolean done;

    public void sendResult(Object result) {
        sent = result;
        done = true;
    }
}
