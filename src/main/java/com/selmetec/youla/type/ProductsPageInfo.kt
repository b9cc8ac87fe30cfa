/*
 * Exposes a name-only Apollo ObjectType for the ProductsPageInfo GraphQL type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductsPageInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(`name` = "ProductsPageInfo").build()
  }
}
