// Stand-in for media3's MediaPeriodId: the window and its sequence number.
package source;

public final class Token {
    public final int windowIndex;
    public final long windowSequenceNumber;

    public Token(int windowIndex, long windowSequenceNumber) {
        this.windowIndex = windowIndex;
        this.windowSequenceNumber = windowSequenceNumber;
    }
}
