package com.google.firebase.messaging;

import java.io.IOException;
import storage.MessagingStore;

// Stand-in for Firebase Messaging: a() is blockingGetToken; with no push service here there is no token.
public class FirebaseMessaging {
    public static MessagingStore k;

    public String a() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
