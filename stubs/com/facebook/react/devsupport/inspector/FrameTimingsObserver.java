// Stand-in for React Native's frame timings observer: records frames of a window while started.
package com.facebook.react.devsupport.inspector;

import android.view.Window;
import java.util.List;

public final class FrameTimingsObserver {
    public final boolean screenshotsEnabled;
    public final kotlin.jvm.functions.Function1<List<Object>, kotlin.Unit> onFrames;
    public Window window;
    public boolean started;

    public FrameTimingsObserver(boolean screenshotsEnabled, kotlin.jvm.functions.Function1 onFrames) {
        this.screenshotsEnabled = screenshotsEnabled;
        this.onFrames = onFrames;
    }

    public void setCurrentWindow(Window window) { this.window = window; }
    /**
     * Only sets a flag; unlike React Native's observer, no frames ever reach onFrames.
     */
    public void start() { started = true; }
    public void stop() { started = false; }
}
