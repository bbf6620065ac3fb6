package storage;

import android.content.SharedPreferences;

// Stand-in for firebase-messaging's token store (= c7.h), FirebaseMessaging's static k: its preferences (a), which keep
// the tokens this device was given.
public class MessagingStore {
    public final SharedPreferences a;

    public MessagingStore(SharedPreferences preferences) {
        this.a = preferences;
    }
}
