// Stand-in for media3's MediaSourceEventListener: told of a downstream format change.
package source;

public interface Handler {
    void dispatch(int windowIndex, Token periodId, Chunk chunk);
}
