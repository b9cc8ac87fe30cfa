/*
 * Declares the GraphQL object type StoreBlockGalleryTextGallery, which lists no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlockGalleryTextGallery {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreBlockGalleryTextGallery").build()
  }
}
