// Stand-in for i: the queue an expo function runs on.
package events.store;

public enum i {
    DEFAULT,
    MAIN
}
