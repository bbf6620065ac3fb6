// Stand-in for E_2: an HTTP client (its interceptors, event listener and call dispatcher).
package app.adapters;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class E_2 {
    public final List<Object> interceptors;
    public final Object eventListener;
    public final ExecutorService dispatcher = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "HTTP call");
        t.setDaemon(true);
        return t;
    });

    public E_2(D_2 builder) {
        this.interceptors = List.copyOf(builder.c);
        this.eventListener = builder.eventListener;
    }
}
