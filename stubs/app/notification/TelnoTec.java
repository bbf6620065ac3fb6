package app.notification;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import events.EventBus;
import java.util.TreeMap;

// Stand-in for the TelnoTec push SDK's main class: consent state, deferred runnables, event bus, debug log.
public class TelnoTec {
    public static final EventBus eventBus = new EventBus();
    public static final TreeMap<String, Runnable> pendingRunnables = new TreeMap<>();
    public static boolean userConsent;

    public static boolean isReady() {
        return userConsent;
    }

    public static boolean hasUserConsent() {
        return userConsent;
    }

    public static void logDebug(String message) {
        Log.d("TelnoTec", message);
    }

    public static void runDelayed(Runnable runnable, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }
}
