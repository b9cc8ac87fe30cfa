/*
 * Schema descriptor for the GraphQL object type ProductAdvertBlock, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductAdvertBlock {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductAdvertBlock").build()
  }
}
