/*
 * Exposes a single shared Apollo object type descriptor named StoreSpecialization, without extra
 * configuration.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreSpecialization {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreSpecialization").build()
  }
}
