// Stand-in for the push SDK's in-app display error consumer.
package app.network;

public interface ErrorCallback {
    void onFailure(java.io.Serializable error);
}
