package runnables;

import app.notification.Preferences;
import app.notification.QueryParam;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONArray;

// Stand-in for the push SDK export's entries step: writes the collection's entries, one page (limit) a line, then the next collection.
public class PagedTask implements Runnable {
    final AtomicReference current;
    final AtomicReference query;
    final StringBuilder builder;
    final AtomicReference listStep;
    final AtomicReference pageStep;
    int offset;

    public PagedTask(AtomicReference current, AtomicReference query, StringBuilder builder, AtomicReference listStep, AtomicReference pageStep) {
        this.current = current;
        this.query = query;
        this.builder = builder;
        this.listStep = listStep;
        this.pageStep = pageStep;
    }

    @Override
    public void run() {
        JSONArray entries = Preferences.collections.get((String) current.get());
        int limit = Integer.parseInt(((QueryParam) query.get()).value);
        int end = Math.min(entries.length(), offset + limit);
        JSONArray page = new JSONArray();
        for (int i = offset; i < end; i++) {
            page.put(entries.opt(i));
        }
        builder.append(page).append('\n');
        offset = end < entries.length() ? end : 0;
        ((Runnable) (offset != 0 ? pageStep : listStep).get()).run();
    }
}
