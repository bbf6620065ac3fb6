// Stand-in for BaseTask (= M6.F_2): a settable future.
package app.futures;

public final class BaseTask<V> extends AbstractTask<V> {
}
