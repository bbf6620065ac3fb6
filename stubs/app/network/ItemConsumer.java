package app.network;

// Stand-in for a library Consumer.
public interface ItemConsumer {
    void accept(Object item);
}
