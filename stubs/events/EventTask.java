package events;

import model.Payload;

// Stand-in for a push SDK bus event: its kind and model.
public class EventTask {
    public final int kind;
    public final Payload payload;

    public EventTask(int kind, Payload payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
