/*
 * Ignores its arguments and returns whatever VuMeter.level() currently reports.
 */
package ro.miledex.frecventa.auto

internal class VuMeterLevelFunction : Function1<Array<out Any?>, Any?> {
  override fun invoke(args: Array<out Any?>): Any? = VuMeter.level()
}
