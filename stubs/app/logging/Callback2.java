package app.logging;

// Stand-in for datatransport's SynchronizationGuard.CriticalSection, under the name app.logging uses.
public interface Callback2 {
    Object call();
}
