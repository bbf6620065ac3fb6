/*
 * Forwards results and failures to a TaskCompletionSource's task.
 */
package concurrent;

import async.ResultSink;
import com.google.android.gms.tasks.TaskCompletionSource;

// Stand-in for play-services' task implementation; hands on to a real TaskCompletionSource.
public class CompletableTask implements ResultSink {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    @Override
    public void setResult(Object result) {
        source.setResult(result);
    }

    @Override
    public void setFailure(Exception e) {
        source.setException(e);
    }

    public void setException(Exception e) {
        source.setException(e);
    }
}
