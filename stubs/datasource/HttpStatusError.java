// Stand-in for media3's invalid response code error: the HTTP status.
package datasource;

public final class HttpStatusError extends HttpError {
    public final int responseCode;

    public HttpStatusError(int responseCode) {
        super("Response code: " + responseCode, 1, null);
        this.responseCode = responseCode;
    }
}
