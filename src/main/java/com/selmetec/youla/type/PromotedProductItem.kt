/*
 * Provides the Apollo ObjectType named PromotedProductItem, built with nothing but its name.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class PromotedProductItem {
  companion object {
    val type: ObjectType = ObjectType.Builder(`name` = "PromotedProductItem").build()
  }
}
