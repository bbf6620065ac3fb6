// Stand-in for media3's legacy controller info holder: the player info it holds.
package holders;

public final class SessionHolder {
    public final Object session;

    public SessionHolder(Object session) {
        this.session = session;
    }
}
