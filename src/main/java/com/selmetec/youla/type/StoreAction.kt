/*
 * Declares the GraphQL object type StoreAction, which lists no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreAction").build()
  }
}
