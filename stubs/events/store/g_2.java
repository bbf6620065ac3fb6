// Stand-in for g_2: an expo function component (a = its name).
package events.store;

public abstract class g_2 {
    public final String a;

    protected g_2(String name) {
        this.a = name;
    }
}
