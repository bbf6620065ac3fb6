// Stand-in for C_2: the push SDK's map-image receiver of a dialog (accept = show the bitmap, or hide the image, on the main thread).
package t7;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.DispatchRunnable;

public final class C_2 {
    private final ImageView imageView;
    private final TextView textView;

    public C_2(ImageView imageView, TextView textView) {
        this.imageView = imageView;
        this.textView = textView;
    }

    public void accept(Bitmap bitmap) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(bitmap, imageView, textView, 24));
    }
}
