package app.logging;

import android.os.IInterface;

// Stand-in for media3's IMediaController binder interface.
public interface ControllerCallback extends IInterface {
}
