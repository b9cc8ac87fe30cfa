/*
 * Schema descriptor for the GraphQL object type ProductAttributesBlockAttribute, declared without
 * any interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductAttributesBlockAttribute {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductAttributesBlockAttribute").build()
  }
}
