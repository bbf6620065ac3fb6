// Stand-in for media3's codec decoder error: its error code.
package decoder;

public final class AudioSinkError extends Exception {
    public final int errorCode;

    public AudioSinkError(int errorCode) {
        this.errorCode = errorCode;
    }
}
