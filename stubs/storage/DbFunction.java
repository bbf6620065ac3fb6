package storage;

// Stand-in for datatransport's SQLiteEventStore.Function.
public interface DbFunction {
    Object apply(Object input);
}
