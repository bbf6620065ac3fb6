// Stand-in for x: a lifecycle registry (d = its current state).
package androidx.lifecycle;

public final class x extends p_2 {
    public volatile o_2 d = o_2.INITIALIZED;
}
