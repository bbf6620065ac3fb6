// Stand-in for e_2: the coroutine body that runs an async function's work (d_2) on its queue.
package events.store;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class e_2 implements Function2<Object, Object, Object> {
    final d_2 work;

    public e_2(d_2 work, Object continuation, int queue) {
        this.work = work;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        work.run();
        return Unit.INSTANCE;
    }
}
