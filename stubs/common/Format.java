// Stand-in for media3's Format: its DRM data and height (-1 when unknown).
package common;

public final class Format {
    public final DrmInitData drmInitData;
    public final int height;

    public Format(int height, DrmInitData drmInitData) {
        this.height = height;
        this.drmInitData = drmInitData;
    }
}
