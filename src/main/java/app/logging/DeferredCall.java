/*
 * Stores a position and payload, and on replay hands that payload to the inherited deliver step of
 * the base task.
 */
package app.logging;

import tasks.BaseTask;

public final class DeferredCall extends BaseTask {
    public final int position;
    public final Object payload;

    public DeferredCall(int position, Object payload) {
        this.position = position;
        this.payload = payload;
    }

    public final void replay() {
        super.deliver(this.payload);
    }
}
