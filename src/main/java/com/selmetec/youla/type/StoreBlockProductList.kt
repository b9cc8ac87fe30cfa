/*
 * Schema type handle for StoreBlockProductList, declared to implement the StoreBlock interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlockProductList {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreBlockProductList").interfaces(listOf(StoreBlock.type)).build()
  }
}
