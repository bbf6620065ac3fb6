// Stand-in for media3's MediaControllerStub.ControllerTask: work run on the controller.
package app.logging;

public interface ControllerTask {
    void applyPlayerState(ServiceCallback controller);
}
