// Stand-in for media3's ParserException.
package common;

public class UnsupportedFormatError extends java.io.IOException {
    public UnsupportedFormatError(Throwable cause) {
        super(cause);
    }
}
