// Stand-in for n_2: builds the track infos of one track group.
package X0;

public interface n_2 {
    H6.E0_2 f(int rendererIndex, y0.i0_2 group, int[] support);
}
