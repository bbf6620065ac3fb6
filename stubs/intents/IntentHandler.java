package intents;

import android.content.Intent;

// Stand-in for a library intent handler.
public interface IntentHandler {
    void handle(Intent intent);
}
