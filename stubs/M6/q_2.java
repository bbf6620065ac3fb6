// Stand-in for q_2: an async function, handing on to Guava's AsyncFunction.
package M6;

import com.google.common.util.concurrent.AsyncFunction;

public interface q_2 extends AsyncFunction<Object, Object> {
}
