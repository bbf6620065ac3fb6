// Stand-in for ConnectionParams: media3's ConnectionState (the 14 values a controller is connected with, BINDER_KEY,
// toBundle); MultiCallback passes it as the second value of a player info change.
package app.logging;

import android.os.Bundle;

public final class ConnectionParams {
    public static final String BINDER_KEY = "in_process_binder";
    public final Object[] values;

    public ConnectionParams(int libraryVersion, int interfaceVersion, Object sessionBinder, Object sessionActivity, Object customLayout,
            Object mediaButtonPreferences, Object commandButtons, Object sessionCommands, Object playerCommandsFromSession,
            Object playerCommandsFromPlayer, Bundle tokenExtras, Object sessionExtras, Object playerInfo, Object platformToken) {
        this.values = new Object[]{libraryVersion, interfaceVersion, sessionBinder, sessionActivity, customLayout, mediaButtonPreferences,
                commandButtons, sessionCommands, playerCommandsFromSession, playerCommandsFromPlayer, tokenExtras, sessionExtras, playerInfo, platformToken};
    }

    public Bundle toBundle(int controllerInterfaceVersion) {
        Bundle bundle = new Bundle();
        bundle.putInt("libraryVersion", (Integer) values[0]);
        bundle.putInt("sessionInterfaceVersion", (Integer) values[1]);
        bundle.putInt("controllerInterfaceVersion", controllerInterfaceVersion);
        return bundle;
    }
}
