// Stand-in for media3's LibraryResult: its result code (0 = success).
package app.logging;

public final class ControllerState {
    public final int resultCode;

    public ControllerState(int resultCode) {
        this.resultCode = resultCode;
    }
}
