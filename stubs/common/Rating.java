// Stand-in for media3's Rating: a rating value.
package common;

public final class Rating {
    public final float value;

    public Rating(float value) {
        this.value = value;
    }
}
