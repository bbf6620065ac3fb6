// Stand-in for b_2: two classes under one name: the media period queue tracker (A queue, C current, D playing, E reading, z period; u, I), an HTTP request (url, method),
// and a transport event builder (z name, A code, B payload, C timestamp, D uptime, E metadata; p = build).
package C7;

import androidx.media3.common.Timeline;

public final class b_2 {
    public Object A;
    public Object B;
    public Object C;
    public Object D;
    public Object E;
    public Object z = new y0.e0_2();
    public volatile Timeline timeline;
    public final String url;
    public final String method;

    public b_2() {
        this(null, null);
    }

    public b_2(int kind, boolean unused) {
        this(null, null);
    }

    public q5.h p() {
        return new q5.h((String) z, (Integer) A, (q5.l_2) B, (Long) C, (Long) D, (java.util.Map<String, String>) E);
    }

    public b_2(String url, String method) {
        this.url = url;
        this.method = method;
    }

    /** The queue's period the player is in: the playing one when the queue holds it, else the queue's first. */
    public static source.Token u(androidx.media3.common.Player player, H6.U_2 queue, source.Token playing, y0.e0_2 period) {
        if (queue.isEmpty()) return null;
        return queue.contains(playing) ? playing : (source.Token) queue.get(0);
    }

    /** Keeps the timeline the queue's periods belong to. */
    public void I(Timeline timeline) {
        this.timeline = timeline;
    }
}
