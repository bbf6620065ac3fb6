/*
 * Keeps only the Uri; the int argument is ignored.
 */
package expo.modules.filesystem;

import android.net.Uri;

// Stand-in for expo-file-system's FileSystemDirectory.
public class FileSystemDirectory extends FileSystemPath {
    public FileSystemDirectory(Uri uri, int flags) {
        super(uri);
    }
}
