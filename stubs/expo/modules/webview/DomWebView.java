package expo.modules.webview;

import android.content.Context;
import android.webkit.WebView;

// Stand-in for Expo dom-webview's DomWebView: its scrollTo lambda, b().
public class DomWebView extends WebView {
    public DomWebView(Context context) {
        super(context);
    }

    public static void b(ScrollToParam param, DomWebView view) {
        view.scrollTo((int) param.getX(), (int) param.getY());
    }
}
