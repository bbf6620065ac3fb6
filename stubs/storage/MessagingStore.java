package storage;

import android.content.SharedPreferences;

// Stand-in for firebase-messaging's token store (= c7.h), FirebaseMessaging's static k (a = its preferences).
public class MessagingStore {
    public final SharedPreferences a;

    public MessagingStore(SharedPreferences preferences) {
        this.a = preferences;
    }
}
