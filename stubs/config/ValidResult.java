// Stand-in for the push SDK's fetch completion that falls back to the stored config when the fetch fails.
package config;

public final class ValidResult {
    public final ConfigRequest request;
    public final RemoteConfig stored;

    public ValidResult(ConfigRequest request, RemoteConfig stored, int kind) {
        this.request = request;
        this.stored = stored;
    }

    public void onFetched(RemoteConfig config, Throwable error) {
        request.complete(config != null ? config : stored, config != null ? null : error);
    }
}
