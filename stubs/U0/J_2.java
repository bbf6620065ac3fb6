// Stand-in for J_2: a media source event listener (f = upstream data discarded).
package U0;

public interface J_2 {
    void f(int windowIndex, D_2 periodId, z_2 loadData);
}
