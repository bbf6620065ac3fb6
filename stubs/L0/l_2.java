// Stand-in for l_2: an event dispatcher (a = window index, b = media period id).
package L0;

public final class l_2 {
    public final int a;
    public final source.Token b;

    public l_2(int windowIndex, source.Token periodId) {
        this.a = windowIndex;
        this.b = periodId;
    }
}
