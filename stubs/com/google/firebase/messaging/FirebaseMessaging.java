package com.google.firebase.messaging;

import android.content.Context;
import java.io.IOException;
import storage.MessagingStore;

// Stand-in for Firebase Messaging: a() is blockingGetToken; with no push service here there is no token.
// a = its Firebase app, b = its context, h_2 = the app's metadata (b = version code); c = the token store (k), made on first use.
public class FirebaseMessaging {
    public static MessagingStore k;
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

    public String a() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    public static synchronized MessagingStore c(Context context) {
        if (k == null) {
            k = new MessagingStore(context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE));
        }
        return k;
    }

    /** The app's package metadata (b = its version code). */
    public interface Metadata {
        String b();
    }
}
