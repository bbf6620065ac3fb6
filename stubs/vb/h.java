// Stand-in for h: an HTTP call (e = enqueue: the request runs on the client's dispatcher and its body or failure goes to the callback).
package vb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.adapters.E_2;

public final class h {
    private final E_2 client;
    private final C7.b_2 request;

    public h(E_2 client, C7.b_2 request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
    }

    public void e(L7.d_2 callback) {
        client.dispatcher.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setRequestMethod(request.method);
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
}
