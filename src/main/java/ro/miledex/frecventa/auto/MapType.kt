package ro.miledex.frecventa.auto

import N7.t_2
import O9.a_2
import P9.o_2
import W9.u_2

object MapType : a_2 {
  override fun invoke(): u_2 {
    // String keys go through o_2.c, while Any values go through o_2.b.
    return o_2.d(Map::class.java, t_2.r(o_2.c(String::class.java)), t_2.r(o_2.b(Any::class.java)))
  }
}
