// Stand-in for g_2: the analytics collector (B = media period queue tracker, E = player; j = load completed, a = DRM error), keeping the events it gets.
package H0;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class g_2 implements L0.m_2 {
    public final C7.b_2 B = new C7.b_2();
    public final androidx.media3.common.Player E;
    public final List<Object[]> events = new CopyOnWriteArrayList<>();

    public g_2(androidx.media3.common.Player player) {
        this.E = player;
    }

    @Override
    public void j(int windowIndex, source.Token periodId, d8.a_2 loadData) {
        events.add(new Object[] {"loadCompleted", windowIndex, periodId, loadData});
    }

    @Override
    public void a(int windowIndex, source.Token periodId, Exception error) {
        events.add(new Object[] {"error", windowIndex, periodId, error});
    }
}
