package Z4;

import android.content.res.Resources;
import android.util.DisplayMetrics;

// Stand-in for React Native's TextAttributeProps under a shrunk name. a line height (px), b/e
// whether a foreground/background color is set, c allowFontScaling, d maxFontSizeMultiplier, f
// opacity, g font size (px), h/i font size and line height as given, j letter spacing, k text
// transform, l/m underline/strikethrough, n accessibility role, o role, p font style, q font
// weight, r font family, s font feature settings, t/u foreground/background color, v/w shadow
// offset, x shadow radius, y shadow color. b(size) and c(height) keep the value as given and set
// the pixel value under the current allowFontScaling and multiplier; -1 means unset.
public class l_2 {
    public float a;
    public boolean b;
    public boolean c;
    public float d;
    public boolean e;
    public float f;
    public int g;
    public float h;
    public float i;
    public float j;
    public r_2 k;
    public boolean l;
    public boolean m;
    public c7.e_2 n;
    public com.facebook.react.uimanager.p_2 o;
    public int p;
    public int q;
    public String r;
    public String s;
    public int t;
    public int u;
    public float v;
    public float w;
    public float x;
    public int y;

    public void b(float fontSize) {
        h = fontSize;
        g = fontSize == -1f ? -1 : (int) Math.ceil(toPixels(fontSize));
    }

    public void c(float lineHeight) {
        i = lineHeight;
        a = lineHeight == -1f ? Float.NaN : toPixels(lineHeight);
    }

    private float toPixels(float value) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        if (!c) {
            return value * metrics.density;
        }
        float scaled = value * metrics.scaledDensity;
        // The multiplier caps font scaling when it is at least 1.
        return !Float.isNaN(d) && d >= 1f ? Math.min(scaled, value * metrics.density * d) : scaled;
    }
}
