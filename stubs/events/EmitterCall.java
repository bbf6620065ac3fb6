package events;

import com.facebook.react.fabric.events.EventEmitterWrapper;

// Stand-in for React Native's PendingViewEvent: one event dispatched through an emitter.
public interface EmitterCall {
    void invoke(EventEmitterWrapper emitter);
}
