/*
 * Exposes the Banner object type, built once from its name only.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class Banner {
  companion object {
    /**
     * Баннер
     */
    val type: ObjectType = ObjectType.Builder("Banner").build()
  }
}
