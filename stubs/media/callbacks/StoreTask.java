// Stand-in for the push SDK's write of a batch to its store.
package media.callbacks;

import java.util.concurrent.Callable;
import model.ItemBatch;

public final class StoreTask implements Callable<Object> {
    private final ItemStore store;
    private final ItemBatch batch;

    public StoreTask(ItemStore store, ItemBatch batch, int kind) {
        this.store = store;
        this.batch = batch;
    }

    @Override
    public Object call() {
        store.written = batch;
        return batch;
    }
}
