// Stand-in for i: a task completion source (a = set the result), handing on to play-services-tasks' TaskCompletionSource.
package c6;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class i<T> extends TaskCompletionSource<T> {
    public void a(T result) {
        setResult(result);
    }
}
