// Stand-in for the push SDK's internal event tracker.
package app.notification;

public final class ActionTracker {
}
