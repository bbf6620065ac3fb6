// Stand-in for g0_2: the push SDK's request job (d = its response handler).
package app.notification;

public final class g0_2 {
    public final h0_2 d;

    public g0_2(h0_2 d) {
        this.d = d;
    }
}
