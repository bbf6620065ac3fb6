/*
 * Runs a task after a delay given in milliseconds.
 */
package app.notification;

public interface Scheduler {
    void schedule(Runnable runnable, long delayMillis);
}
