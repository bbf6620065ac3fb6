package ro.miledex.frecventa.auto

import expo.modules.kotlin.Promise

class BooleanCallback(private val promise: Promise) : Function1<Boolean, Unit> {
  override fun invoke(boolean: Boolean) {
    // The boolean goes to promise.resolve unchanged, both true and false.
    promise.resolve(boolean)
  }
}
