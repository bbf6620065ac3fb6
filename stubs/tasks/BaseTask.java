package tasks;

import com.google.common.util.concurrent.AbstractFuture;

// Stand-in for Guava's AbstractFuture under its renamed name; deliver() is set().
public class BaseTask extends AbstractFuture<Object> {
    protected boolean deliver(Object value) {
        return set(value);
    }
}
