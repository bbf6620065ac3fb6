// Stand-in for the push SDK's remote config: when it was fetched, its version, how long a missing version waits
// (missingKeyRetryDelay) and its own time to live; indexOf compares two versions (negative when the first is older).
package config;

import java.util.Date;

public final class RemoteConfig {
    public final Date fetchedAt;
    public final String keys;
    public final long missingKeyRetryDelay;
    public final long ttl;

    public RemoteConfig(Date fetchedAt, String keys, long missingKeyRetryDelay, long ttl) {
        this.fetchedAt = fetchedAt;
        this.keys = keys;
        this.missingKeyRetryDelay = missingKeyRetryDelay;
        this.ttl = ttl;
    }

    /** Compares dotted versions part by part: below 0 when a is older than b, 0 when equal. */
    public static int indexOf(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
