// Stand-in for a pending update: a format (or media period) with a number (reason or window index) and its session.
package updates;

public final class PendingUpdate {
    public final Object payload;
    public final int number;
    public final String sessionId;

    public PendingUpdate(Object payload, int number, String sessionId, int unused) {
        this.payload = payload;
        this.number = number;
        this.sessionId = sessionId;
    }
}
