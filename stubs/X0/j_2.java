// Stand-in for j_2: the track selector's parameters.
package X0;

public final class j_2 {
}
