// Stand-in for the push SDK's proto storage client: the batch it last wrote.
package media.callbacks;

public final class ItemStore {
    public volatile model.ItemBatch written;
}
