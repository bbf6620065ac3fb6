// Stand-in for f_2: a car-app serialization failure.
package androidx.car.app.serialization;

public final class f_2 extends BundlerException {
    public f_2(String message, Throwable cause) {
        super(message, cause);
    }
}
