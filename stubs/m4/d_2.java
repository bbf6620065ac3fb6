// Stand-in for d_2: the dialog module's fragment helper (a = show an alert from its options; the button pressed goes to the callback).
package m4;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.react.bridge.Callback;

public final class d_2 {
    private final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    public void a(Bundle options, Callback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(options.getString("title"))
                .setMessage(options.getString("message"));
        if (options.containsKey("buttonPositive")) {
            builder.setPositiveButton(options.getString("buttonPositive"), (d, which) -> callback.invoke("buttonClicked", which));
        }
        if (options.containsKey("buttonNegative")) {
            builder.setNegativeButton(options.getString("buttonNegative"), (d, which) -> callback.invoke("buttonClicked", which));
        }
        builder.show();
    }
}
