// Stand-in for o_2: a task, handing on to play-services-tasks' Task.
package c6;

import com.google.android.gms.tasks.Task;

public final class o_2 {
    public final Task<Object> task;

    public o_2(Task<Object> task) {
        this.task = task;
    }
}
