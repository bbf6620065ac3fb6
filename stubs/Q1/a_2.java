package Q1;

// Stand-in for Kotlin's null check of a shrunk enum passed as its ordinal plus one (0 is null).
public final class a_2 {
    public static void k(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
