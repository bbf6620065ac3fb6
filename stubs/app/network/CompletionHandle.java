// Stand-in for media3's ConditionVariable: opened once, waited on by others.
package app.network;

public final class CompletionHandle {
    private boolean open;

    public synchronized void complete() {
        open = true;
        notifyAll();
    }

    public synchronized boolean isComplete() {
        return open;
    }
}
