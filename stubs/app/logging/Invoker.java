// Stand-in for Invoker (= B0.r_2): an event handed to each listener of a listener set.
package app.logging;

public interface Invoker {
    void invoke(Object listener);
}
