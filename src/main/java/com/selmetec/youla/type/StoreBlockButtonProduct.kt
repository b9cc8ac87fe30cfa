/*
 * Declares the GraphQL object type StoreBlockButtonProduct and records that it implements the
 * StoreBlockButtonItem interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlockButtonProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreBlockButtonProduct").interfaces(listOf(StoreBlockButtonItem.type)).build()
  }
}
