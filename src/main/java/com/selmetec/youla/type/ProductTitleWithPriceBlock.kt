/*
 * Holds an Apollo ObjectType for the ProductTitleWithPriceBlock GraphQL type, set up with only its
 * name.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductTitleWithPriceBlock {
  companion object {
    val type: ObjectType = ObjectType.Builder(`name` = "ProductTitleWithPriceBlock").build()
  }
}
