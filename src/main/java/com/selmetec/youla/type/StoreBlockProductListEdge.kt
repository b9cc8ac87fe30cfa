/*
 * Schema type handle for StoreBlockProductListEdge, with no declared interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlockProductListEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreBlockProductListEdge").build()
  }
}
