// Stand-in for media3's metrics reporting tasks (10 = network, 11 = error, 13 = state event): report the event to the
// playback session, kept in the state's `reported` list.
package app.network;

import analytics.EventState;

public final class InitTask implements Runnable {
    private final EventState state;
    private final Object event;

    public InitTask(EventState state, Object event, int kind) {
        this.state = state;
        this.event = event;
    }

    @Override
    public void run() {
        state.reported.add(event);
    }
}
