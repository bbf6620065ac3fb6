package app.adapters;

// Stand-in for OkHttp's Response.Builder: m is its exchange.
public class I_2 {
    public Object m;
}
