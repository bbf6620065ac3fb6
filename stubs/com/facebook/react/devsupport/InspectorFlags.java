// Stand-in for React Native's inspector flags: whether frame recording is on.
package com.facebook.react.devsupport;

public final class InspectorFlags {
    public static volatile boolean frameRecordingEnabled;

    public static boolean getFrameRecordingEnabled() {
        return frameRecordingEnabled;
    }
}
