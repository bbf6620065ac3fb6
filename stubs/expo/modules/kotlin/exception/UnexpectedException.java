// Stands in for expo-modules-core's UnexpectedException: a throwable that is not a CodedException, wrapped as one.
package expo.modules.kotlin.exception;

public final class UnexpectedException extends CodedException {
    public UnexpectedException(Throwable cause) {
        super("ERR_UNEXPECTED", cause.getMessage(), cause);
    }
}
