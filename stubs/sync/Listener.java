package sync;

import android.os.RemoteException;
import app.logging.RemoteCallback;

// Stand-in for media3's MediaControllerImplBase.RemoteSessionTask.
public interface Listener {
    void dispatch(RemoteCallback session, int seq) throws RemoteException;
}
