// Stand-in for DelegateHolder: the wake/wifi lock manager holding its lock delegate and handler (FlagRunnable, RemoveCallbackRunnable).
package app.network;

public final class DelegateHolder {
    public final Object delegate;
    public final Object handlerHolder;

    public DelegateHolder(Object delegate, Object handlerHolder) {
        this.delegate = delegate;
        this.handlerHolder = handlerHolder;
    }
}
