package expo.modules.filesystem;

import android.net.Uri;

// Stand-in for expo-file-system's FileSystemPath: a Uri.
public class FileSystemPath {
    public final Uri uri;

    public FileSystemPath(Uri uri) {
        this.uri = uri;
    }
}
