// Stand-in for a0_2: the media period queue (c = its analytics collector).
package G0;

public final class a0_2 {
    public final H0.g_2 c;

    public a0_2(H0.g_2 collector) {
        this.c = collector;
    }
}
