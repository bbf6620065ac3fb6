// Stand-in for f_2: an expo async function (g = its queue; body = its work, given the arguments and the promise).
package events.store;

import expo.modules.kotlin.jni.PromiseImpl;
import kotlin.jvm.functions.Function2;

public final class f_2 extends g_2 {
    public final i g;
    public final Function2<Object[], PromiseImpl, Object> body;

    public f_2(String name, i queue, Function2<Object[], PromiseImpl, Object> body) {
        super(name);
        this.g = queue;
        this.body = body;
    }
}
