/*
 * s() puts an empty FrameLayout on the decor view; dismiss takes it off again.
 */
package compat;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// Stand-in for core-splashscreen's SplashScreenViewProvider.ViewImpl (also named R.h): the splash view over an activity.
public class ActivityReference {
    public final Activity activity;
    public Object content;
    private View view;

    public ActivityReference(Activity activity) {
        this.activity = activity;
    }

    public void s() {
        view = new FrameLayout(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view);
    }

    public View getView() {
        return view;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }
}
