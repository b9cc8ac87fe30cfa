/*
 * Schema descriptor for the GraphQL object type ProductAttributesBlockGroup, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductAttributesBlockGroup {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductAttributesBlockGroup").build()
  }
}
