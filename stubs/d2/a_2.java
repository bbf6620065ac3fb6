package d2;

import com.google.common.base.Preconditions;

// Stand-in for Guava's Preconditions.checkArgument under its shrunk name (two argument orders); hands on to Guava.
public final class a_2 {
    public static void j(boolean expression, String template, long value) {
        Preconditions.checkArgument(expression, template, value);
    }

    public static void f(int first, int second, String template, boolean expression) {
        Preconditions.checkArgument(expression, template, first, second);
    }
}
