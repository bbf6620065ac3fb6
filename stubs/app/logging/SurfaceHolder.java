// Stand-in for media3's session surface holder: the surface a controller gave.
package app.logging;

public final class SurfaceHolder {
    public final android.view.Surface surface;

    public SurfaceHolder(android.view.Surface surface) {
        this.surface = surface;
    }
}
