// Stand-in for c_2: task helpers (o = a task already done with a result), handing on to play-services-tasks' Tasks.
package K3;

import com.google.android.gms.tasks.Tasks;

public final class c_2 {
    public static c6.o_2 o(Object result) {
        return new c6.o_2(Tasks.forResult(result));
    }
}
