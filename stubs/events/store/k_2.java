// Stand-in for k_2: an expo suspend function (g = its queue; body = its work, giving the result).
package events.store;

import kotlin.jvm.functions.Function1;

public final class k_2 extends g_2 {
    public final i g;
    public final Function1<Object[], Object> body;

    public k_2(String name, i queue, Function1<Object[], Object> body) {
        super(name);
        this.g = queue;
        this.body = body;
    }
}
