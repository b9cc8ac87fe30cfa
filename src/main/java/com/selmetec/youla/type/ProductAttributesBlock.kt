/*
 * Schema descriptor for the GraphQL object type ProductAttributesBlock, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductAttributesBlock {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductAttributesBlock").build()
  }
}
