package scheduling;

// Stand-in for OkHttp's TaskQueue: its name.
public class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }
}
