// Stand-in for Y_2: the player, handing on to media3's Player.
package y0;

public interface Y_2 extends androidx.media3.common.Player {
}
