// Stand-in for the compat session's implementation: its session token (platformToken = the platform's token, if any).
package app.compat;

public final class SessionCompatImpl {
    public final Token sessionToken = new Token();

    public static final class Token {
        public android.media.session.MediaSession.Token platformToken;
    }
}
