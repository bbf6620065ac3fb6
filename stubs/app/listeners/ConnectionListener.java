// Stand-in for ConnectionListener: a listener of StateNotifier's network type.
package app.listeners;

public interface ConnectionListener {
    void onNetworkTypeChanged(int networkType);
}
