/*
 * Declares the GraphQL object type StoreBlockGalleryText as an implementation of the StoreBlock
 * interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlockGalleryText {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreBlockGalleryText").interfaces(listOf(StoreBlock.type)).build()
  }
}
