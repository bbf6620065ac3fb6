package app.notification;

import android.content.Intent;

// Stand-in for the push SDK's queued notification click: the intent to show on the next resume.
public class PendingClick {
    public final Intent intent;

    public PendingClick(Intent intent) {
        this.intent = intent;
    }
}
