// Stand-in for F_2: a settable future.
package M6;

public final class F_2<V> extends o_2<V> {
}
