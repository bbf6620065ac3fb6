package app.logging;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

// Stand-in for media3's IMediaController binder interface (told it is connected, with the connection's bundle, or disconnected).
public interface ControllerCallback extends IInterface {
    void onConnected(int sequence, Bundle connectionResult) throws RemoteException;

    void onDisconnected(int sequence) throws RemoteException;
}
