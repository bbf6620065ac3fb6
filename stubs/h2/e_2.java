package h2;

import java.util.ArrayList;

// Stand-in for bolts' Task: lock a, completed b, error e; e() runs the continuations.
public class e_2 {
    public final Object a = new Object();
    public boolean b;
    public Exception e;
    public final ArrayList<Runnable> continuations = new ArrayList<>();

    public void e() {
        ArrayList<Runnable> toRun;
        synchronized (a) {
            toRun = new ArrayList<>(continuations);
            continuations.clear();
        }
        for (Runnable continuation : toRun) {
            continuation.run();
        }
    }
}
