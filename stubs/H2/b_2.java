// Stand-in for b_2, one class behind several callbacks: an HTTP request builder (kind 5; v = url,
// t = method, i = build) and the TelnoTec in-app message callbacks (p() reports an impression).
package H2;

public class b_2 {
    private final int kind;
    private String url;
    private String method = "GET";
    /** Impressions reported through p(). */
    public int impressions;

    public b_2(int kind) {
        this.kind = kind;
    }

    public void v(String url) {
        this.url = url;
    }

    public void t(String method, Object body) {
        this.method = method;
    }

    public C7.b_2 i() {
        return new C7.b_2(url, method);
    }

    public void p() {
        impressions++;
    }
}
