package scheduling;

// Stand-in for OkHttp's Task: its name, its queue and one run.
public abstract class Task {
    public final String name;
    public TaskQueue queue;

    public Task(String name) {
        this.name = name;
    }

    public abstract long runOnce();
}
