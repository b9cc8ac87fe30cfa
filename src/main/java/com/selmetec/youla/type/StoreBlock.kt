/*
 * Declares StoreBlock as a GraphQL interface type, which StoreBlockContacts and
 * StoreBlockGalleryText list as implemented.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.InterfaceType

class StoreBlock {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("StoreBlock").build()
  }
}
