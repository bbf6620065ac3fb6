// Stand-in for media3's UDP data source error.
package datasource;

public class ContentError extends java.io.IOException {
    public ContentError(Throwable cause) {
        super(cause);
    }
}
