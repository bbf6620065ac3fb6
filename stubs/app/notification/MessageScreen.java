package app.notification;

import android.app.Activity;
import android.widget.TextView;

// Stand-in for the push SDK's in-app message screen: its status text, run on the UI thread.
public class MessageScreen {
    public final Activity activity;
    public final TextView statusText;

    public MessageScreen(Activity activity) {
        this.activity = activity;
        this.statusText = new TextView(activity);
    }

    public void runOnUi(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }
}
