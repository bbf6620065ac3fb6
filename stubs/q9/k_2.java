// Stand-in for k_2: the push SDK's HTTP response.
package q9;

public final class k_2 {
    public final int code;
    public final String body;

    public k_2(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
