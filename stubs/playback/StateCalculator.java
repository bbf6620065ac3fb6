package playback;

import java.util.concurrent.atomic.AtomicReference;
import pipeline.PipelineInput;

// Stand-in for a library calculator whose latest result is kept in current.
public abstract class StateCalculator {
    public final AtomicReference<Object> current = new AtomicReference<>();
    public int mode;

    public abstract Object compute(PipelineInput input, int mode, int flags);
}
