// Stand-in for media3's unsupported DRM error.
package drm;

public class UnsupportedDrmException extends Exception {
    public UnsupportedDrmException(Throwable cause) {
        super(cause);
    }
}
