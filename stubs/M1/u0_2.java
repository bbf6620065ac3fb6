// Stand-in for u0_2: the library session (H = its callback, G = the session, I/J = subscriptions by parent id and by controller (J.b = is subscribed), v = the controller a callback sees).
package M1;

import android.os.Handler;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;

import M6.z_2;

public final class u0_2 {
    public final Callback H;
    public final Object G;
    public final Multimap I = Multimaps.synchronizedMultimap(HashMultimap.create());
    public final Subscriptions J = new Subscriptions();
    public final Handler applicationHandler;

    public u0_2(Callback callback, Object session, Handler applicationHandler) {
        this.H = callback;
        this.G = session;
        this.applicationHandler = applicationHandler;
    }

    public H0_2 v(H0_2 controller) {
        return controller;
    }

    /** The library session's callback. */
    public interface Callback {
        z_2 onUnsubscribe(Object session, H0_2 controller, String parentId);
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
