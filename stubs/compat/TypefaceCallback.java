package compat;

import android.graphics.Typeface;

// Stand-in for androidx.core's ResourcesCompat.FontCallback.
public interface TypefaceCallback {
    void deliverTypeface(Typeface typeface);
}
