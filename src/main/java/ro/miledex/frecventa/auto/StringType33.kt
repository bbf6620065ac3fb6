package ro.miledex.frecventa.auto

import O9.a_2
import P9.o_2
import W9.u_2

object StringType33 : a_2 {
  override fun invoke(): u_2 {
    // Returns the same result as StringType2, but is a separate object.
    return o_2.c(String::class.java)
  }
}
