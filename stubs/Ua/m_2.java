package Ua;

import kotlin.jvm.functions.Function0;

// Stand-in for kotlin-reflect's NotNullLazyValue: invoke() computes the value once and keeps it.
public final class m_2 {
    private final Function0<?> compute;
    private Object value;
    private boolean computed;

    public m_2(Function0<?> compute) {
        this.compute = compute;
    }

    public synchronized Object invoke() {
        if (!computed) {
            value = compute.invoke();
            computed = true;
        }
        return value;
    }
}
