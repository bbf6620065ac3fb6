// Stand-in for media3's invalid content type error.
package datasource;

public class ManifestError extends datasource.HttpError {
    public ManifestError(Throwable cause) {
        super(null, 0, cause);
    }
}
