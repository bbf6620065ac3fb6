// Stand-in for React Native's lambda that hands frame timings to the inspector target.
package tasks;

import com.facebook.react.runtime.ReactHostInspectorTarget;
import java.util.List;

public final class TargetTask implements kotlin.jvm.functions.Function1<List<Object>, kotlin.Unit> {
    private final ReactHostInspectorTarget target;

    public TargetTask(int kind, ReactHostInspectorTarget target) {
        this.target = target;
    }

    @Override
    public kotlin.Unit invoke(List<Object> frames) {
        target.frames.addAll(frames);
        return kotlin.Unit.INSTANCE;
    }
}
