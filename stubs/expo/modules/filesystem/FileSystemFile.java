/*
 * Keeps only the Uri; the int argument is ignored.
 */
package expo.modules.filesystem;

import android.net.Uri;

// Stand-in for expo-file-system's FileSystemFile.
public class FileSystemFile extends FileSystemPath {
    public FileSystemFile(Uri uri, int flags) {
        super(uri);
    }
}
