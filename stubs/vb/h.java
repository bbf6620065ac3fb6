// Stand-in for OkHttp's RealCall: its timeout, cancel flag, client and body bookkeeping (messageDone), and
// e() = enqueue: the request runs on the client's dispatcher and its body or failure goes to the callback.
package vb;

import app.adapters.E_2;
import app.net.Exchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class h {
    public boolean I;
    public final Timeout D = new Timeout();
    public boolean N;
    public Object y;
    public boolean requestBodyOpen = true;
    public boolean responseBodyOpen = true;
    private final E_2 client;
    private final C7.b_2 request;

    public h() {
        this(null, null, false);
    }

    public h(E_2 client, C7.b_2 request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
    }

    /**
     * Unlike OkHttp, this stub ignores the exchange argument and only clears the body flags, never
     * releasing the connection.
     */
    public IOException messageDone(Exchange exchange, boolean responseDone, boolean requestDone, IOException e) {
        synchronized (this) {
            if (requestDone) {
                requestBodyOpen = false;
            }
            if (responseDone) {
                responseBodyOpen = false;
            }
        }
        return e;
    }

    public void e(L7.d_2 callback) {
        client.dispatcher.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setRequestMethod(request.method);
                // OkHttp hands a response with any status to onResponse, but this stub turns a
                // status of 400 or above into a failure.
                if (connection.getResponseCode() >= 400) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(body);
                }
                callback.onResponse(body.toString(StandardCharsets.UTF_8));
            } catch (IOException e) {
                callback.onFailure(e);
            }
        });
    }

    public static final class Timeout {
        public boolean entered;

        public boolean j() {
            boolean wasEntered = entered;
            entered = false;
            return wasEntered;
        }
    }
}
