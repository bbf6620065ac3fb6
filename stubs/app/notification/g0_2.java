// Stand-in for g0_2: the push SDK's request job (d = its response handler; the user it is for, method, path and parameters).
package app.notification;

public final class g0_2 {
    public final h0_2 d;
    public final String userId;
    public final int method;
    public final String path;
    public final f0_2 params;

    public g0_2(h0_2 d) {
        this(null, 0, null, null, d);
    }

    public g0_2(String userId, int method, String path, f0_2 params, h0_2 d) {
        this.d = d;
        this.userId = userId;
        this.method = method;
        this.path = path;
        this.params = params;
    }
}
