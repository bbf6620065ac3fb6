// Stand-in for ConfigRefresher: the owner of a receiver that re-reads its configuration on a broadcast.
package app.config;

public interface ConfigRefresher {
    void refresh();
}
