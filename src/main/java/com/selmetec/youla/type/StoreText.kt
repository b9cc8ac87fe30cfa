/*
 * Exposes a single shared Apollo object type descriptor named StoreText, without extra
 * configuration.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreText {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreText").build()
  }
}
