package vb;

import Gb.v_2;
import Gb.w_2;
import java.io.IOException;
import java.net.Socket;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

// Stand-in for OkHttp's RealConnection: socket, streams, HTTP/2 link, failure counters.
public class l_2 {
    public static final Set<Object> failedRoutes = Collections.synchronizedSet(new HashSet<>());
    public Object b;
    public Socket d;
    public Object g;
    public w_2 h;
    public v_2 i_2;
    public boolean j;
    public int l;
    public int m;
    public int n;

    public synchronized void noNewExchanges() {
        j = true;
    }

    /**
     * Unlike OkHttp's per-client route database, failed routes go into one static set here.
     */
    public static void connectFailed(Object client, Object failedRoute, IOException failure) {
        failedRoutes.add(failedRoute);
    }
}
