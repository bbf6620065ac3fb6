// Stand-in for RxJava's Maybe.just: a value held for later readers.
package reducers;

public final class StateReducer {
    public static java.util.Optional<Object> reduce(Object value) {
        return java.util.Optional.of(value);
    }
}
