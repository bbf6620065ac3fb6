package events;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

// Stand-in for the push SDK's event bus: posts each task to its subscribers.
public class EventBus {
    public final CopyOnWriteArrayList<Consumer<EventTask>> subscribers = new CopyOnWriteArrayList<>();

    public void post(EventTask task) {
        for (Consumer<EventTask> subscriber : subscribers) {
            subscriber.accept(task);
        }
    }
}
