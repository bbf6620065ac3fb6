/*
 * Holds a key and a value; neither is checked, so either may be null.
 */
package app.notification;

/**
 * Immutable pair of strings.
 */
public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
