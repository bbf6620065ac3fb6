// Stand-in for SessionPlayerHandler (= M1.u0_2): media3's MediaLibrarySessionImpl (H = its callback, G = the library
// session, I/J = subscriptions by parent id and by controller (J.b = is subscribed), v = the controller a callback
// sees, context, handleRequest = subscribe, getDoneOrNull = a done future's value).
package app.logging;

import android.content.Context;
import android.os.Handler;
import app.futures.BitmapFuture;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import java.util.concurrent.Future;

public final class SessionPlayerHandler {
    public final Callback H;
    public final Object G;
    public final Multimap I = Multimaps.synchronizedMultimap(HashMultimap.create());
    public final Subscriptions J = new Subscriptions();
    public final Handler applicationHandler;
    public final Context context;

    public SessionPlayerHandler(Callback callback, Object session, Handler applicationHandler, Context context) {
        this.H = callback;
        this.G = session;
        this.applicationHandler = applicationHandler;
        this.context = context;
    }

    public ControllerRecord v(ControllerRecord controller) {
        return controller;
    }

    /** Subscribes the controller to the parent: recorded in both maps, then the callback is asked. */
    public void handleRequest(ControllerRecord controller, String parentId, Object params) {
        I.put(parentId, controller);
        J.put(controller.controllerKey, parentId);
        H.onSubscribe(G, v(controller), parentId, params);
    }

    public static Object getDoneOrNull(Future future) {
        if (!future.isDone()) {
            return null;
        }
        try {
            return com.google.common.util.concurrent.Futures.getDone(future);
        } catch (java.util.concurrent.ExecutionException | java.util.concurrent.CancellationException e) {
            return null;
        }
    }

    /** The library session's callback. */
    public interface Callback {
        BitmapFuture onUnsubscribe(Object session, ControllerRecord controller, String parentId);
        BitmapFuture onGetItem(Object session, ControllerRecord controller, String mediaId);
        BitmapFuture onSubscribe(Object session, ControllerRecord controller, String parentId, Object params);
    }

    /** Subscriptions by controller (b = whether the controller is subscribed to the parent). */
    public static final class Subscriptions extends com.google.common.collect.ForwardingMultimap<Object, Object> {
        private final Multimap<Object, Object> entries = Multimaps.synchronizedMultimap(HashMultimap.create());

        @Override
        protected Multimap<Object, Object> delegate() {
            return entries;
        }

        public boolean b(Object controller, Object parentId) {
            return containsEntry(controller, parentId);
        }
    }
}
