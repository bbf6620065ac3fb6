// Stand-in for z_2: the data of a media load (its track type).
package U0;

public final class z_2 {
    public final int trackType;

    public z_2(int trackType) {
        this.trackType = trackType;
    }
}
