// Stand-in for l_2: an event dispatcher (a = window index, b = media period id).
package L0;

public final class l_2 {
    public final int a;
    public final U0.D_2 b;

    public l_2(int windowIndex, U0.D_2 periodId) {
        this.a = windowIndex;
        this.b = periodId;
    }
}
