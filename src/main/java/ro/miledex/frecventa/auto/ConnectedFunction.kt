/*
 * Ignores its arguments and returns the current CarWatcher.connected value.
 */
package ro.miledex.frecventa.auto

internal class ConnectedFunction : Function1<Array<out Any?>, Any?> {
  override fun invoke(args: Array<out Any?>): Any? = CarWatcher.connected
}
