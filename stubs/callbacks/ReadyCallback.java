package callbacks;

// Stand-in for a library's ready signal: told once what it waits for is in place.
public interface ReadyCallback {
    void onReady();
}
