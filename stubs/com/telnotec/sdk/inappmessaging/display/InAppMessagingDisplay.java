package com.telnotec.sdk.inappmessaging.display;

// Stand-in for the TelnoTec in-app messaging display: the message shown, its callbacks, the impression flag.
public class InAppMessagingDisplay {
    public Message inAppMessage;
    public Object callbacks;
    public boolean impressionDetected;

    public static class Message {
        public final Info b;

        public Message(String campaignId) {
            b = new Info(campaignId);
        }
    }

    public static class Info {
        public final Object z;

        Info(Object z) {
            this.z = z;
        }
    }
}
