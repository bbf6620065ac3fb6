// Stand-in for RemoteConfigListener: the push SDK's listener of a remote configuration.
package app.notification;

import app.remote.RemoteConfig;

public interface RemoteConfigListener {
    void onConfigReceived(RemoteConfig config, Exception error);
}
