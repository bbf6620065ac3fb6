package app.adapters;

// Stand-in for OkHttp's Cache (its monitor guards a cache request).
public class g_2 {
}
