// Stand-in for c_2: an HTTP client's event listener (kind 0).
package L7;

public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
