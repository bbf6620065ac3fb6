// Stand-in for media3's MediaPeriodId (also named U0.D_2 and source.SourceId): the window and its sequence number.
package source;

public final class Token {
    public final int windowIndex;
    public final long windowSequenceNumber;

    public Token(int windowIndex, long windowSequenceNumber) {
        this.windowIndex = windowIndex;
        this.windowSequenceNumber = windowSequenceNumber;
    }
}
