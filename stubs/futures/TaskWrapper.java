package futures;

// Stand-in for play-services' Tasks.call holder of the task to complete.
public class TaskWrapper {
    public Object task;
}
