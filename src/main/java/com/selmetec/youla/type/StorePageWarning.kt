/*
 * Declares the StorePageWarning GraphQL object type by name, with nothing else set.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StorePageWarning {
  companion object {
    val type: ObjectType = ObjectType.Builder("StorePageWarning").build()
  }
}
