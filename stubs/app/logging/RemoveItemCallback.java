// Stand-in for RemoveItemCallback (= M1.f1): media3's legacy-stub session task, run for a controller.
package app.logging;

public interface RemoveItemCallback {
    void handleRemoveItem(ControllerRecord controller);
}
