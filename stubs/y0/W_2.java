// Stand-in for W_2: a player listener, handing on to media3's Player.Listener.
package y0;

public interface W_2 extends androidx.media3.common.Player.Listener {
}
