package web;

// Stand-in for the push SDK's in-app web page load: its web view and listener.
public class WebTask {
    public Object webView;
    public Object listener;
}
