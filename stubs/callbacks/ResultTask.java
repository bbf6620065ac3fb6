package callbacks;

import app.tasks.TaskRunnable;
import java.util.function.Consumer;

// Stand-in for the push SDK export's last step: hands the export to the receiver the export task was given.
public class ResultTask implements Runnable {
    final TaskRunnable owner;
    final StringBuilder builder;

    public ResultTask(TaskRunnable owner, StringBuilder builder, int kind) {
        this.owner = owner;
        this.builder = builder;
    }

    @Override
    public void run() {
        ((Consumer<String>) owner.payload).accept(builder.toString());
    }
}
