/*
 * Holds the Apollo ObjectType descriptor for ProductAutoPromotionsResponse, built from its name
 * alone.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductAutoPromotionsResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductAutoPromotionsResponse").build()
  }
}
