// Stand-in for a media3 value sent to the session as a bundle (a rating or playlist metadata).
package common;

public interface ParamsSource {
    android.os.Bundle toBundle();
}
