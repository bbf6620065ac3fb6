// Stand-in for O0_2: the play/pause key handler of a session (c = the session, b = its pending play/pause task).
package M1;

public final class O0_2 {
    public final Object c;
    public Object b;

    public O0_2(Object session) {
        this.c = session;
    }
}
