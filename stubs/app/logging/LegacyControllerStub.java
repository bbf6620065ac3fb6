// Stand-in for media3's MediaControllerStub: a controller in the same process.
package app.logging;

public abstract class LegacyControllerStub implements ControllerCallback {
}
