// Stand-in for the push SDK's remote-config handler: gets the config (or null) and an error.
package config;

import java.util.ArrayList;
import java.util.List;

public final class ConfigRequest {
    public final List<Object[]> results = new ArrayList<>();

    public void complete(RemoteConfig config, Throwable error) {
        results.add(new Object[]{config, error});
    }
}
