/*
 * Declares the StorePages GraphQL object type by name, with nothing else set.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StorePages {
  companion object {
    val type: ObjectType = ObjectType.Builder("StorePages").build()
  }
}
