package I4;

import com.facebook.react.uimanager.events.EventDispatcher;

// Stand-in for React Native's BlackHoleEventDispatcher under its shrunk name: y drops every event.
public final class b_2 implements EventDispatcher {
    public static final b_2 y = new b_2();
}
