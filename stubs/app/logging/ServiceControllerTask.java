// Stand-in for media3's notification controller listener: the notification owner and the session it updates.
package app.logging;

public final class ServiceControllerTask implements ResultFuture.Listener {
    public final Owner owner;
    public final SessionRequest session;

    public ServiceControllerTask(Owner owner, SessionRequest session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public void onCommandsChanged() {
        owner.onUpdateNotificationInternal(session, false);
    }

    @Override
    public void onLayoutChanged() {
        owner.onUpdateNotificationInternal(session, false);
    }

    /** The media session service that shows the notification. */
    public interface Owner {
        void onUpdateNotificationInternal(SessionRequest session, boolean startInForeground);
    }
}
