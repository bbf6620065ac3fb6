package com.telnotec.sdk.inappmessaging.display;

// Stand-in for the TelnoTec in-app display's impression timer owner: A is the display.
public class b_2 {
    public InAppMessagingDisplay A;
}
