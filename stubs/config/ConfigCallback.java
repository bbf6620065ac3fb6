// Stand-in for the push SDK's remote-config read callback: the stored config and the version asked for.
package config;

public interface ConfigCallback {
    void loadIfFresh(RemoteConfig entry, String key);
}
