package ro.miledex.frecventa.auto

import O9.a_2
import P9.o_2
import W9.u_2
import r8.l_2

/**
 * Returns the same result as PromiseType19 and PromiseType22.
 */
object PromiseType25 : a_2 {
  override fun invoke(): u_2 {
    return o_2.c(l_2::class.java)
  }
}
