package storage;

import android.content.SharedPreferences;

// Stand-in for firebase-messaging's token store (= c7.h), FirebaseMessaging's static k: its preferences
// (a) and the token this device was given.
public class MessagingStore {
    public final SharedPreferences a;
    public String token;

    public MessagingStore(SharedPreferences preferences) {
        this.a = preferences;
    }
}
