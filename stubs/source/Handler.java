// Stand-in for media3's MediaSourceEventListener (also named U0.J_2): told of a downstream format change (dispatch) and
// of discarded upstream data (f).
package source;

public interface Handler {
    void dispatch(int windowIndex, Token periodId, Chunk chunk);

    void f(int windowIndex, Token periodId, Chunk loadData);
}
