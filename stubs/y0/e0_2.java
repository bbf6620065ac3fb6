// Stand-in for e0_2: a timeline period, holding media3's Timeline.Period.
package y0;

public final class e0_2 {
    public final androidx.media3.common.Timeline.Period period = new androidx.media3.common.Timeline.Period();
}
