package com.google.firebase.messaging;

import android.content.Context;
import java.util.UUID;
import storage.MessagingStore;

// Stand-in for Firebase Messaging: a() is blockingGetToken: the token a registration would give is made
// once and kept in the token store k. a = its Firebase app, b = its context, h_2 = the app's metadata
// (b = version code); c = the token store, made on first use.
public class FirebaseMessaging {
    public static MessagingStore k;
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    public final O6.g_2 a;
    public final Context b;
    public final Metadata h_2;

    public FirebaseMessaging() {
        this(null, null, null);
    }

    public FirebaseMessaging(O6.g_2 app, Context context, Metadata metadata) {
        this.a = app;
        this.b = context;
        this.h_2 = metadata;
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public String a() {
        synchronized (FirebaseMessaging.class) {
            if (k == null) {
                k = new MessagingStore(null);
            }
            if (k.token == null) {
                k.token = (UUID.randomUUID().toString() + UUID.randomUUID()).replace("-", "");
            }
            return k.token;
        }
    }

    public static synchronized MessagingStore c(Context context) {
        if (k == null || k.a == null) {
            MessagingStore store = new MessagingStore(context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE));
            store.token = k == null ? null : k.token;
            k = store;
        }
        return k;
    }

    /** The app's package metadata (b = its version code). */
    public interface Metadata {
        String b();
    }
}
