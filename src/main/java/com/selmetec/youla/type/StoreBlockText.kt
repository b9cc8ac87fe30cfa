/*
 * Schema type handle for StoreBlockText, declared to implement the StoreBlock interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlockText {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreBlockText").interfaces(listOf(StoreBlock.type)).build()
  }
}
