// Stand-in for b_2: a stored event (its row id, transport context and event).
package x5;

public final class b_2 {
    public final long id;
    public final q5.i context;
    public final q5.h event;

    public b_2(long id, q5.i context, q5.h event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
