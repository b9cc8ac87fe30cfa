/*
 * Holds the Apollo ObjectType descriptor for Branding, built once and exposed through type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class Branding {
  companion object {
    private val brandingType: ObjectType = ObjectType.Builder("Branding").build()

    val type: ObjectType
      get() = brandingType
  }
}
