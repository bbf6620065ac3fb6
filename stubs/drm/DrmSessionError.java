// Stand-in for media3's DRM session error.
package drm;

public class DrmSessionError extends java.io.IOException {
    public DrmSessionError(Throwable cause) {
        super(cause);
    }
}
