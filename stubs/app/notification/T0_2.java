package app.notification;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import java.util.Map;

// Stand-in for the push SDK's web view: z the web view, E its close button, F whether the close
// button shows, y its state listener (told on close); a(path, params) loads a page of the SDK's host.
public class T0_2 extends FrameLayout {
    public final WebView z;
    public final Button E;
    public boolean F;
    public f3.c_2 y;

    public T0_2(Context context) {
        super(context);
        z = new WebView(context);
        E = new Button(context);
        E.setText("\u00d7");
        E.setOnClickListener(v -> {
            if (y != null) {
                y.onClose();
            }
        });
        addView(z);
        addView(E);
    }

    public void a(String path, QueryParams params) {
        Uri.Builder url = UriHelper.baseUri().buildUpon().appendEncodedPath(path.startsWith("/") ? path.substring(1) : path);
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.appendQueryParameter(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        z.loadUrl(url.build().toString());
    }
}
