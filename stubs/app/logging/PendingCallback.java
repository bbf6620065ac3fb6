package app.logging;

// Stand-in for Firebase's Deferred.DeferredHandler, kept by a SingleAssignProvider until it is set.
public interface PendingCallback {
}
