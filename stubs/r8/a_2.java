// Stand-in for a_2: an expo app context (g = its modules queue, h = its main queue).
package r8;

public final class a_2 {
    public final nb.d_2 g;
    public final nb.d_2 h;

    public a_2(nb.d_2 modulesQueue, nb.d_2 mainQueue) {
        this.g = modulesQueue;
        this.h = mainQueue;
    }
}
