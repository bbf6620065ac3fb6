package storage;

import android.content.Context;
import android.content.SharedPreferences;

// Stand-in for Expo's activity-result data persistor: preferences holds a saved bundle ("bundle",
// Base64 of a Parcel) and its expiry ("expire", ms).
public class BundleStorage {
    public final Object preferences;

    public BundleStorage(Context context) {
        this.preferences = context.getSharedPreferences("expo.modules.kotlin.PersistentDataManager", Context.MODE_PRIVATE);
    }
}
