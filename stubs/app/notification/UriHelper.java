package app.notification;

import android.net.Uri;

// Stand-in for the push SDK's URI helper (was part of F2.a_2): baseUri the SDK's base address,
// setting "telnotec.baseUrl"; relativePath a URI's path below it.
public final class UriHelper {
    public static Uri baseUri() {
        return Uri.parse(System.getProperty("telnotec.baseUrl", "http://127.0.0.1:8080/"));
    }

    public static String relativePath(Uri uri) {
        String base = baseUri().getPath() == null ? "" : baseUri().getPath();
        String path = uri.getPath() == null ? "" : uri.getPath();
        return path.startsWith(base) ? path.substring(base.length()) : path;
    }
}
