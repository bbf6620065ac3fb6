package com.telnotec.sdk.inappmessaging.display;

// Stand-in for the TelnoTec in-app messaging display: the message shown, its callbacks, the impression flag.
public class InAppMessagingDisplay {
    public Message inAppMessage;
    public Object callbacks;
    public boolean impressionDetected;
    public final java.util.List<Object> shown = new java.util.ArrayList<>();
    public final java.util.List<Throwable> errors = new java.util.ArrayList<>();

    /** A message's image failed to load: the layout listener is dropped and the error kept. */
    public static void a(InAppMessagingDisplay display, android.view.ViewTreeObserver.OnGlobalLayoutListener listener, Throwable error) {
        display.errors.add(error);
    }

    /** Shows a message on the activity (kept in shown). */
    public static boolean f(InAppMessagingDisplay display, android.app.Activity activity, model.ActionRecord message, options.DisplayOptions callbacks, long delayMs) {
        display.shown.add(message);
        return true;
    }

    /** Shows a bound message view on the activity, with the consumer of its load errors (kept in shown). */
    public static void d(InAppMessagingDisplay display, android.app.Activity activity, a_2 binding, media.callbacks.MultiCallback onError) {
        display.shown.add(binding);
    }

    public static class Message {
        public final Info b;

        public Message(String campaignId) {
            b = new Info(campaignId);
        }
    }

    public static class Info {
        public final Object z;

        Info(Object z) {
            this.z = z;
        }
    }
}
