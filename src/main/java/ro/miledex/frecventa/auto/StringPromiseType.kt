package ro.miledex.frecventa.auto

import O9.a_2
import P9.o_2
import W9.u_2

object StringPromiseType : a_2 {
  override fun invoke(): u_2 {
    // Despite its name, this returns the String type, not a promise.
    return o_2.c(String::class.java)
  }
}
