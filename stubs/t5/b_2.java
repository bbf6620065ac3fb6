// Stand-in for b_2: the global metrics (its storage metrics).
package t5;

public final class b_2 {
    public final f_2 storage;

    public b_2(f_2 storage) {
        this.storage = storage;
    }
}
