// Stand-in for the push SDK's in-app message display interface.
package com.telnotec.sdk.inappmessaging;

public interface InAppMessagingDisplay {
    boolean displayMessage(model.ActionRecord message, options.DisplayOptions callbacks, long delayMs);
}
