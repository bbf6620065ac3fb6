package ro.miledex.frecventa.auto

import O9.a_2
import P9.o_2
import W9.u_2

object NullableStringType5 : a_2 {
  override fun invoke(): u_2 {
    // Uses o_2.b, unlike the String objects built with o_2.c.
    return o_2.b(String::class.java)
  }
}
