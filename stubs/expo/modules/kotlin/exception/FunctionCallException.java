// Stands in for expo-modules-core's FunctionCallException: a rejected call of a module function (the module's name,
// the function's name, the cause).
package expo.modules.kotlin.exception;

public final class FunctionCallException extends CodedException {
    public FunctionCallException(String moduleName, String functionName, CodedException cause) {
        super(cause.getCode(), "Call to function '" + moduleName + "." + functionName + "' has been rejected.", cause);
    }
}
