package y0;

import androidx.media3.common.ParserException;

// Stand-in for media3's ParserException factory under its shrunk name: a is createForMalformedContainer; hands on to media3.
public final class O_2 {
    public static ParserException a(Throwable cause, String message) {
        return ParserException.createForMalformedContainer(message, cause);
    }
}
