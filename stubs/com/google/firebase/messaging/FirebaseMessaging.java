package com.google.firebase.messaging;

import java.util.UUID;
import storage.MessagingStore;

// Stand-in for Firebase Messaging: a() is blockingGetToken; the token a registration would give is made once and kept in k.
public class FirebaseMessaging {
    public static MessagingStore k = new MessagingStore();
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public String a() {
        synchronized (k) {
            if (k.token == null) {
                k.token = (UUID.randomUUID().toString() + UUID.randomUUID()).replace("-", "");
            }
            return k.token;
        }
    }
}
