// Stand-in for media3's legacy broadcast controller callback: the legacy stub it belongs to.
package app.logging;

public final class BitmapLoaderTask {
    public final Object owner;

    public BitmapLoaderTask(Object owner) {
        this.owner = owner;
    }
}
