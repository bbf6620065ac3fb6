// Stand-in for the push SDK's remote-config manager: fetching blocked until a date, the longest age a config is
// served, and the fetches it was asked for (fetch = fetch and store, then complete the callback).
package config;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ConfigStore {
    public Date blockedUntil;
    public long maxAge;
    public final List<Object[]> fetches = new ArrayList<>();

    public void fetch(RemoteConfig current, Object completion) {
        fetches.add(new Object[]{current, completion});
    }
}
