package expo.modules.webview;

// Stand-in for Expo dom-webview's ScrollToParam record.
public class ScrollToParam {
    public double x;
    public double y;
    public boolean animated;
}
