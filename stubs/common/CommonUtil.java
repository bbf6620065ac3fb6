package common;

// Stand-in for media3's Util: its log tag.
public final class CommonUtil {
    public static final String TAG = "Util";
}
