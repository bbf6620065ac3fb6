// Stand-in for the shrinker's helper thrown where a loop over listeners can never run.
package faults;

public final class Errors {
    public static RuntimeException unexpected(java.util.Iterator iterator) {
        return new IllegalStateException("unexpected listener " + iterator.next());
    }
}
