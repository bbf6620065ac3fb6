package storage;

// Stand-in for datatransport's EventStore.
public interface TaskQueue {
}
