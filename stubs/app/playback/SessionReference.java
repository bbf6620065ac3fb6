// Stand-in for SessionReference: the compat session's controller reference.
package app.playback;

public final class SessionReference {
    public final Object holder;

    public SessionReference(Object holder) {
        this.holder = holder;
    }
}
