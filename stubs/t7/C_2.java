// Stand-in for C_2: the push SDK's map-image receiver of a dialog, with the image and message views it fills.
package t7;

import android.widget.ImageView;
import android.widget.TextView;

public final class C_2 {
    private final ImageView imageView;
    private final TextView textView;

    public C_2(ImageView imageView, TextView textView) {
        this.imageView = imageView;
        this.textView = textView;
    }
}
