package playback;

// Stand-in for a library state flushed under its own lock.
public abstract class LockedState {
    public final Object lock = new Object();

    public abstract void flush();
}
