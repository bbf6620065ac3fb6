// Stand-in for a task run with no arguments (RxJava's Action / a Runnable) that the callback group serves.
package app.network;

public interface ResultCallback {
    void run();
}
