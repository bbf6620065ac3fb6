// Stand-in for media3's MediaControllerStub: the controller's binder as the session sees it.
package app.logging;

public class ControllerStub {
}
