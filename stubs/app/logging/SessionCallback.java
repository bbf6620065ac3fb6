// Stand-in for media3's connected controller record: one controller's queued commands.
package app.logging;

public final class SessionCallback {
}
