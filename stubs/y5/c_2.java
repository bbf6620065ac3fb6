// Stand-in for c_2: a synchronization guard.
package y5;

public interface c_2 {
}
