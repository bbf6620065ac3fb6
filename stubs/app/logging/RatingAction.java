// Stand-in for media3's MediaSessionStub.SessionTask: work run on the session for a controller, giving a future.
package app.logging;

public interface RatingAction {
    Object setRatingAsync(SessionStub session, ControllerRecord controller, int sequence);
}
