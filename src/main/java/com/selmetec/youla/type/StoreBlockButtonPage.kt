/*
 * Declares the GraphQL object type StoreBlockButtonPage and records that it implements the
 * StoreBlockButtonItem interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlockButtonPage {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreBlockButtonPage").interfaces(listOf(StoreBlockButtonItem.type)).build()
  }
}
