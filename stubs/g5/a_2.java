package g5;

import android.content.res.Resources;

// Stand-in for React Native's PixelUtil under a shrunk name: A is toPixelFromDIP.
public final class a_2 {
    public static float A(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }
}
