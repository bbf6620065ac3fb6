// Stand-in for MediaSessionService (= M1.A0_2): the media notification owner; DispatchRunnable's mode-12 constructor only takes it.
package app.logging;

public class MediaSessionService {
}
