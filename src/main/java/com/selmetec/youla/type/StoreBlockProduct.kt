/*
 * Schema type handle for StoreBlockProduct, declared to implement the StoreBlock interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlockProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreBlockProduct").interfaces(listOf(StoreBlock.type)).build()
  }
}
