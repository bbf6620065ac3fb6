// Stand-in for b_2: command buttons (n = whether an action is one of the session library's predefined button actions).
package M1;

public final class b_2 {
    public static boolean n(String action) {
        return action.startsWith("androidx.media3.session.command.");
    }
}
