package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares the StoreProductsConnection GraphQL object type by name, with nothing else set.
 */
class StoreProductsConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreProductsConnection").build()
  }
}
