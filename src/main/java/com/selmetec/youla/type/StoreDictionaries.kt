/*
 * Keeps one StoreDictionaries ObjectType, created when the companion loads, and returns it from
 * type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreDictionaries {
  companion object {
    private val objectType = ObjectType.Builder("StoreDictionaries").build()

    val type: ObjectType
      get() = objectType
  }

}
