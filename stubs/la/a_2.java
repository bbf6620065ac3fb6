// Stand-in for a_2: the push SDK's map options (z = the place's point, A_3 = location, B = fallback location, C = zoom).
package la;

public final class a_2 {
    public Object z;
    public Object A_3;
    public Object B;
    public Object C;
}
