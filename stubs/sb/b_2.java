package sb;

import java.io.Closeable;

// Stand-in for OkHttp's Util: closeQuietly.
public final class b_2 {
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
