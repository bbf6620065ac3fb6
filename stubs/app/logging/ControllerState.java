// Stand-in for media3's LibraryResult: its result code (0 = success) and the value it carries (an item for onGetItem).
package app.logging;

public final class ControllerState {
    public final int resultCode;
    public final Object value;

    public ControllerState(int resultCode, Object value) {
        this.resultCode = resultCode;
        this.value = value;
    }
}
