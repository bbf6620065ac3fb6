// Stand-in for a_2: a rejected call of an expo module function (the module's name, the function's name, the cause).
package z8;

import expo.modules.kotlin.exception.CodedException;

public final class a_2 extends CodedException {
    public a_2(String moduleName, String functionName, CodedException cause) {
        super(cause.getCode(), "Call to function '" + moduleName + "." + functionName + "' has been rejected.", cause);
    }
}
