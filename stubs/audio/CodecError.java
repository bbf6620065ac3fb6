// Stand-in for media3's audio sink initialization error.
package audio;

public class CodecError extends Exception {
    public CodecError(Throwable cause) {
        super(cause);
    }
}
