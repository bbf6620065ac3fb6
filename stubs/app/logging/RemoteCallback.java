package app.logging;

import android.os.Bundle;
import android.os.RemoteException;

// Stand-in for media3's IMediaSession call setMediaItemWithStartPosition, as DroppedEventRecorder calls it.
public interface RemoteCallback {
    void invoke(Object caller, int seq, Bundle mediaItem, long startPositionMs) throws RemoteException;
}
