// Stand-in for a_2: the client metrics an upload carries (window, per-source dropped counts, storage, app namespace).
package t5;

import java.util.List;

public final class a_2 {
    public final g_2 window;
    public final List<e_2> logSources;
    public final b_2 globalMetrics;
    public final String appNamespace;

    public a_2(g_2 window, List<e_2> logSources, b_2 globalMetrics, String appNamespace) {
        this.window = window;
        this.logSources = logSources;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
