// Stand-in for x: a media source event dispatcher (z = its window index).
package G6;

public final class x {
    public final int z;

    public x(int windowIndex) {
        this.z = windowIndex;
    }
}
