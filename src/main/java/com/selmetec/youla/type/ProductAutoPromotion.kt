/*
 * Schema descriptor for the GraphQL object type ProductAutoPromotion, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductAutoPromotion {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductAutoPromotion").build()
  }
}
