/*
 * Exposes the Badge object type, built once from its name only.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class Badge {
  companion object {
    /**
     * Бейдж
     */
    val type: ObjectType = ObjectType.Builder("Badge").build()
  }
}
