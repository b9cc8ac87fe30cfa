/*
 * Schema descriptor for the GraphQL object type ProductAnalytics, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductAnalytics {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductAnalytics").build()
  }
}
