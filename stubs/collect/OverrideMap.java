// Stand-in for Guava's immutable map of track overrides (here keyed by group id, in order).
package collect;

public final class OverrideMap extends java.util.LinkedHashMap<String, Object> {
}
