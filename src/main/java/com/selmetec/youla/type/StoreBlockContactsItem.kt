/*
 * Declares the GraphQL object type StoreBlockContactsItem, which lists no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlockContactsItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreBlockContactsItem").build()
  }
}
