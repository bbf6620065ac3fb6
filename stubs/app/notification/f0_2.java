// Stand-in for f0_2: a push-SDK request's parameters, QueryParams under its other name (f = put one).
package app.notification;

public final class f0_2 extends QueryParams {
    public f0_2(a3.B_2 unused) {
        super(null);
    }

    public void f(String key, String value) {
        put(key, value);
    }
}
