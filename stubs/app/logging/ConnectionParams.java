// Stand-in for ConnectionParams: media3's ConnectionState (the 14 values a controller is connected with, BINDER_KEY,
// toBundle); MultiCallback passes it as the second value of a player info change.
package app.logging;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Collection;

public final class ConnectionParams {
    public static final String BINDER_KEY = "in_process_binder";
    private static final String[] KEYS = {"libraryVersion", "sessionInterfaceVersion", "sessionBinder", "sessionActivity", "customLayout",
            "mediaButtonPreferences", "commandButtons", "sessionCommands", "playerCommandsFromSession", "playerCommandsFromPlayer", "tokenExtras",
            "sessionExtras", "playerInfo", "platformToken"};
    public final Object[] values;

    public ConnectionParams(int libraryVersion, int interfaceVersion, Object sessionBinder, Object sessionActivity, Object customLayout,
            Object mediaButtonPreferences, Object commandButtons, Object sessionCommands, Object playerCommandsFromSession,
            Object playerCommandsFromPlayer, Bundle tokenExtras, Object sessionExtras, Object playerInfo, Object platformToken) {
        this.values = new Object[]{libraryVersion, interfaceVersion, sessionBinder, sessionActivity, customLayout, mediaButtonPreferences,
                commandButtons, sessionCommands, playerCommandsFromSession, playerCommandsFromPlayer, tokenExtras, sessionExtras, playerInfo, platformToken};
    }

    /** Every value under its name, and the controller's interface version (commands and lists as array lists, the player info as a bundle). */
    public Bundle toBundle(int controllerInterfaceVersion) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < KEYS.length; i++) {
            Object value = values[i];
            if (value instanceof Integer) {
                bundle.putInt(KEYS[i], (Integer) value);
            } else if (value instanceof IBinder) {
                bundle.putBinder(KEYS[i], (IBinder) value);
            } else if (value instanceof Collection || value instanceof PlayerCommands) {
                // Command sets and lists go in here as serializable array lists, whereas media3's
                // ConnectionState writes each of them as bundles.
                bundle.putSerializable(KEYS[i], new ArrayList<>(value instanceof PlayerCommands ? ((PlayerCommands) value).a : (Collection<?>) value));
            } else if (value instanceof SessionCommands) {
                // This bundle holds only the position and the current item, far fewer fields than
                // the player info bundle media3 writes.
                Bundle playerInfo = new Bundle();
                SessionCommands info = (SessionCommands) value;
                playerInfo.putBundle("position", info.c.a == null ? null : info.c.a.toBundle());
                playerInfo.putBundle("currentItem", info.currentItem == null ? null : info.currentItem.toBundle());
                bundle.putBundle(KEYS[i], playerInfo);
            } else {
                bundle.putParcelable(KEYS[i], (Parcelable) value);
            }
        }
        bundle.putInt("controllerInterfaceVersion", controllerInterfaceVersion);
        return bundle;
    }
}
