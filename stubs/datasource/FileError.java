// Stand-in for media3's file data source error.
package datasource;

public class FileError extends java.io.IOException {
    public FileError(Throwable cause) {
        super(cause);
    }
}
