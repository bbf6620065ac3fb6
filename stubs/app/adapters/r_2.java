package app.adapters;

// Stand-in for OkHttp's EventListener.
public class r_2 {
}
