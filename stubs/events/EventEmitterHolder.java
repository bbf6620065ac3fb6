package events;

import com.facebook.react.fabric.events.EventEmitterWrapper;
import java.util.LinkedList;

// Stand-in for React Native's SurfaceMountingManager.ViewState: its emitter and the events queued before it.
public class EventEmitterHolder {
    public EventEmitterWrapper emitter;
    public LinkedList pendingCalls;
}
