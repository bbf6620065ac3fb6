package Y5;

// Stand-in for measurement's logger: one channel per level and origin.
public class P_2 {
    public final N_2 D = new N_2(6, "client");
    public final N_2 E = new N_2(6, "service");
    public final N_2 F = new N_2(6, "");
    public final N_2 G = new N_2(5, "client");
    public final N_2 H = new N_2(5, "service");
    public final N_2 I = new N_2(5, "");
    public final N_2 J = new N_2(4, "");
    public final N_2 K = new N_2(3, "");
    public final N_2 L = new N_2(2, "");
}
