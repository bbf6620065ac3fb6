package app.adapters;

// Stand-in for OkHttp's Response.
public class J_2 {
}
