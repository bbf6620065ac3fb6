// Stand-in for K1_2: a session stub's player task (f = set media items with a start position).
package M1;

public final class K1_2 {
    public static void f(app.logging.PlaybackState playerWrapper, I0_2 items) {
        playerWrapper.player.setMediaItems(items.mediaItems, items.startIndex, items.startPositionMs);
    }
}
