package text;

// Stand-in for Kotlin's string-builder helper.
public final class Strings {
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
