package app.adapters;

import Gb.A_2;
import app.net.Exchange;
import java.io.IOException;

// Stand-in for OkHttp's cache-request body sink: closing it once completes the request.
public class f_2 implements A_2 {
    final g_2 cache;
    final Exchange request;
    final A_2 delegate;

    public f_2(g_2 cache, Exchange request, A_2 delegate) {
        this.cache = cache;
        this.request = request;
        this.delegate = delegate;
    }

    @Override
    public void close() throws IOException {
        synchronized (cache) {
            if (request.completed) {
                return;
            }
            request.completed = true;
        }
        // OkHttp also counts a successful write and commits the cache editor here.
        delegate.close();
    }
}
