/*
 * Keeps one StoreBlockWarning ObjectType built at companion initialization and hands it out
 * through the type getter.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlockWarning {
  companion object {
    private val objectType = ObjectType.Builder("StoreBlockWarning").build()

    val type: ObjectType
      get() = objectType
  }

}
