// Stand-in for RxJava's empty consumer.
package schedulers;

public final class Schedulers {
    public static final Object EMPTY = new Object();
}
