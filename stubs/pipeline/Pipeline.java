// Stand-in for RxJava's doOnComplete: runs the step, then the completion action.
package pipeline;

import app.network.ResultCallback;

public final class Pipeline {
    private final Step step;
    private final ResultCallback onComplete;

    public Pipeline(Step step, Object onError, ResultCallback onComplete) {
        this.step = step;
        this.onComplete = onComplete;
    }

    public void subscribe() throws Exception {
        step.subscribe();
        onComplete.run();
    }
}
