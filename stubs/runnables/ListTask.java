package runnables;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

// Stand-in for the push SDK export's next-collection step: takes the next name, or finishes.
public class ListTask implements Runnable {
    final ArrayList names;
    final AtomicReference current;
    final AtomicReference next;
    final AtomicReference finish;

    public ListTask(ArrayList names, AtomicReference current, AtomicReference next, AtomicReference finish, int kind) {
        this.names = names;
        this.current = current;
        this.next = next;
        this.finish = finish;
    }

    @Override
    public void run() {
        if (names.isEmpty()) {
            ((Runnable) finish.get()).run();
            return;
        }
        current.set(names.remove(0));
        ((Runnable) next.get()).run();
    }
}
