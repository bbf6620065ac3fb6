// Stand-in for h: an emoji metadata loader (a = load).
package m0;

public interface h {
    void a(k_2 callback);
}
