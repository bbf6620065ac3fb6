package ro.miledex.frecventa.auto

import O9.a_2
import P9.o_2
import W9.u_2

/**
 * Stateless object, so one shared instance serves every call.
 */
object DoubleType : a_2 {
  override fun invoke(): u_2 {
    return o_2.c(Double::class.java)
  }
}
