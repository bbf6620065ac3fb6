package tasks;

import concurrent.CompletableTask;

// Stand-in for play-services' TaskCompletionSource.
public class TaskSource {
    public final CompletableTask task = new CompletableTask();

    public void complete(Object result) {
        task.setResult(result);
    }
}
