package ro.miledex.frecventa.auto

import r8.l_2

class BooleanCallback(private val promise: l_2) : Function1<Boolean, Unit> {
  override fun invoke(boolean: Boolean) {
    // The boolean goes to promise.a unchanged, both true and false.
    promise.a(boolean)
  }
}
