/*
 * Holds the Apollo ObjectType descriptor for Bundle, built once and exposed via type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class Bundle {
  companion object {
    private val bundleType: ObjectType = ObjectType.Builder("Bundle").build()

    val type: ObjectType
      get() = bundleType
  }
}
