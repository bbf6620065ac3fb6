package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for media3's SphericalGLSurfaceView: its surface and the players told of it.
public class SurfaceBridge {
    public SurfaceTexture texture;
    public Surface surface;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
