// Stand-in for i0_2: a track group (a = its length).
package y0;

public final class i0_2 {
    public final int a;

    public i0_2(int length) {
        this.a = length;
    }
}
