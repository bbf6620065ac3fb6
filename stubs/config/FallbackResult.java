// Stand-in for the push SDK's fetch completion that hands the fetched config (or its error) to the handler.
package config;

public final class FallbackResult {
    public final ConfigRequest request;

    public FallbackResult(int kind, ConfigRequest request) {
        this.request = request;
    }

    public void onFetched(RemoteConfig config, Throwable error) {
        request.complete(config, error);
    }
}
