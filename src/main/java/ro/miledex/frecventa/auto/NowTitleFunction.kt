/*
 * Returns a map of NowTitle's title, id and at (as a Double), ignoring the arguments.
 */
package ro.miledex.frecventa.auto

internal class NowTitleFunction : Function1<Array<out Any?>, Any?> {
  override fun invoke(args: Array<out Any?>): Any? = mapOf(
        "title" to NowTitle.title,
        "at" to NowTitle.at.toDouble(),
        "id" to NowTitle.id,
    )
}
