// Stand-in for media3's IMediaSession: the calls a controller sends to the session.
package app.logging;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.Surface;

public interface ControllerBinder {
    void setPlaybackParameters(ControllerStub caller, int sequence, Bundle parameters) throws RemoteException;
    void setSurface(ControllerStub caller, int sequence, Surface surface) throws RemoteException;
    void setParams(ControllerStub caller, int sequence, Bundle params) throws RemoteException;
    void setTrackParameters(ControllerStub caller, int sequence, Bundle parameters) throws RemoteException;
}
