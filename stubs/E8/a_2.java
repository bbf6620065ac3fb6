/*
 * f() returns the context through a weak reference, so null once collected.
 */
package E8;

import android.content.Context;
import java.lang.ref.WeakReference;

// Stand-in for an Expo module: getAppContext().b.f() is the React application context.
public class a_2 {
    final AppContext appContext;

    public a_2(Context context) {
        appContext = new AppContext(context);
    }

    public AppContext getAppContext() {
        return appContext;
    }

    public static final class AppContext {
        public final Ref b;

        AppContext(Context context) {
            b = new Ref(context);
        }
    }

    public static final class Ref {
        final WeakReference<Context> context;

        Ref(Context context) {
            this.context = new WeakReference<>(context);
        }

        public Context f() {
            return context.get();
        }
    }
}
