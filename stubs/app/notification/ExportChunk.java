package app.notification;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for the push SDK export's per-collection steps: step 0 names the collection whose entries follow, then hands on.
public class ExportChunk implements Runnable {
    final AtomicReference current;
    final StringBuilder builder;
    final AtomicReference next;
    final int step;

    public ExportChunk(AtomicReference current, StringBuilder builder, AtomicReference next, int step) {
        this.current = current;
        this.builder = builder;
        this.next = next;
        this.step = step;
    }

    public ExportChunk(AtomicReference current, AtomicReference next, StringBuilder builder) {
        this(current, builder, next, 1);
    }

    @Override
    public void run() {
        if (step == 0) {
            builder.append("{\"collection\":").append(org.json.JSONObject.quote((String) current.get())).append("}\n");
        }
        ((Runnable) next.get()).run();
    }
}
