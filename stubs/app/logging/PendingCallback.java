package app.logging;

// Stand-in for Firebase's Deferred.DeferredHandler, kept by a SingleAssignProvider until it is set (a = told of the provider then).
public interface PendingCallback {
    void a(inject.ValueProvider provider);
}
