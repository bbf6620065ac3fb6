// Stand-in for D_2: a media period id.
package U0;

public final class D_2 {
    public final Object periodUid;

    public D_2(Object periodUid) {
        this.periodUid = periodUid;
    }
}
