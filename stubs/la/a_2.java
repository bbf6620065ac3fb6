// Stand-in for a_2: two builders under one name: the push SDK's map options (z = the place's point, A_3 = location,
// B = fallback location, C = zoom) and the transport's client-metrics builder (z = time window, A_3 = per-source
// metrics, B = global metrics, C = app namespace).
package la;

public final class a_2 {
    public Object z;
    public Object A_3;
    public Object B;
    public Object C;
}
