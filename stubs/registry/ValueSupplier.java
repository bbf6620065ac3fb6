package registry;

// Stand-in for a library callable whose value goes into a task completion source.
public interface ValueSupplier {
    Object compute() throws Exception;
}
