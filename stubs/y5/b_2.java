// Stand-in for b_2: a critical section run under a synchronization guard.
package y5;

public interface b_2 {
    Object a();
}
