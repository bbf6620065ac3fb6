// Stand-in for media3's HTTP data source error: its type (1 = while opening).
package datasource;

import java.io.IOException;

public class HttpError extends IOException {
    public final int type;

    public HttpError(String message, int type, Throwable cause) {
        super(message, cause);
        this.type = type;
    }
}
