// Stand-in for the push SDK's impression storage client: its store and the cached impressions.
package media.callbacks;

public final class ItemCollector {
    public final ItemStore store;
    public volatile Object summary;

    public ItemCollector(ItemStore store) {
        this.store = store;
    }
}
