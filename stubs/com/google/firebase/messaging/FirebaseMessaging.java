package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageManager;
import com.google.firebase.FirebaseApp;
import events.store.TaskDispatcher;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;
import storage.MessagingStore;

// Stand-in for Firebase Messaging: a() is blockingGetToken: the token kept in the token store k for this app and its
// sender (key "<subtype>|T|<sender>|*"), or else one that a registration would give, kept there by the token step
// (TaskDispatcher.then). a = its Firebase app, b = its context, h_2 = the app's metadata (b = version code); c = the token
// store, made on first use.
public class FirebaseMessaging {
    public static MessagingStore k;
    private static FirebaseMessaging instance;
    public final O6.g_2 a;
    public final Context b;
    public final Metadata h_2;

    public FirebaseMessaging(O6.g_2 app, Context context, Metadata metadata) {
        this.a = app;
        this.b = context;
        this.h_2 = metadata;
    }

    /** The default Firebase app's messaging, with that app's context; another application starts another store. */
    public static synchronized FirebaseMessaging getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.b != context) {
            instance = new FirebaseMessaging(new O6.g_2(FirebaseApp.DEFAULT_APP_NAME), context, () -> versionCode(context));
            k = null;
        }
        return instance;
    }

    public String a() throws JSONException {
        String subtype = FirebaseApp.DEFAULT_APP_NAME.equals(a.b) ? "" : a.e();
        String sender = FirebaseApp.getInstance().getOptions().getGcmSenderId();
        String stored = c(b).a.getString(subtype + "|T|" + sender + "|*", null);
        if (stored != null) {
            return new JSONObject(stored).getString("token");
        }
        String token = (UUID.randomUUID().toString() + UUID.randomUUID()).replace("-", "");
        new TaskDispatcher(sender, this, null, 0).then(token);
        return token;
    }

    public static synchronized MessagingStore c(Context context) {
        if (k == null) {
            k = new MessagingStore(context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE));
        }
        return k;
    }

    private static String versionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's package metadata (b = its version code). */
    public interface Metadata {
        String b();
    }
}
