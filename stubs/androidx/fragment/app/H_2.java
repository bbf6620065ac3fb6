package androidx.fragment.app;

import android.util.Log;
import java.util.ArrayDeque;
import java.util.HashMap;

// Stand-in for the fragment library's FragmentManager: launched fragments C, store c, G() isLoggingEnabled.
public class H_2 {
    public final ArrayDeque<E_2> C = new ArrayDeque<>();
    public final Store c = new Store();

    public static boolean G(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public static final class Store {
        public final HashMap<String, p_2> byWho = new HashMap<>();

        public p_2 k(String who) {
            return byWho.get(who);
        }
    }
}
