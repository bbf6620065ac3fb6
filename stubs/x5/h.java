// Stand-in for h: the event store (its events; z = run a critical section under its lock).
package x5;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class h implements y5.c_2 {
    public final List<Object> events = new CopyOnWriteArrayList<>();

    public synchronized Object z(y5.b_2 section) {
        return section.a();
    }
}
