/*
 * Schema descriptor for the GraphQL object type ProductAttributesBlockValue, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductAttributesBlockValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductAttributesBlockValue").build()
  }
}
