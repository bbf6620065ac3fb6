package app.adapters;

import kotlin.jvm.functions.Function0;

// Stand-in for a lazily computed value: get() computes it on first call and keeps it.
public class LazyValue<T> {
    private Function0<? extends T> initializer;
    private T value;

    public LazyValue(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    public synchronized T get() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
