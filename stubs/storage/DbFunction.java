package storage;

// Stand-in for datatransport's SQLiteEventStore.Function (= x5.f_2): a step run on the store's database.
public interface DbFunction {
    Object apply_2(Object input);
}
