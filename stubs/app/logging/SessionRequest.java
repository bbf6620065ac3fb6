// Stand-in for media3's MediaSession as the notification manager keeps it.
package app.logging;

public final class SessionRequest {
}
