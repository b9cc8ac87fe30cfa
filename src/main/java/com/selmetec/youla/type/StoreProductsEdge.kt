/*
 * Exposes a single shared Apollo object type descriptor named StoreProductsEdge, with nothing else
 * configured.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreProductsEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreProductsEdge").build()
  }
}
