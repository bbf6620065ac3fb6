// Stand-in for E_2: future helpers (p = the value of a done future, w = an already completed future), handing on to Guava's Futures.
package W9;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import M6.F_2;
import M6.z_2;

public final class E_2 {
    public static Object p(Future future) throws ExecutionException {
        return Futures.getDone(future);
    }

    public static z_2 w(Object value) {
        F_2 future = new F_2();
        future.l(value);
        return future;
    }
}
