// Stand-in for d_2: a coroutine scope, handing on to kotlinx.coroutines' CoroutineScope.
package nb;

public interface d_2 extends kotlinx.coroutines.CoroutineScope {
}
