// Stand-in for a_2: the stored number of a transport priority (a).
package A5;

public final class a_2 {
    public static int a(n5.d_2 priority) {
        return priority.ordinal();
    }
}
