// Stand-in for media3's missing DRM scheme data error.
package drm;

public class DrmLicenseError extends Exception {
    public DrmLicenseError(Throwable cause) {
        super(cause);
    }
}
