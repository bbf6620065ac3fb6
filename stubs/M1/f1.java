// Stand-in for f1: a session task run for a controller.
package M1;

public interface f1 {
    void c(H0_2 controller);
}
