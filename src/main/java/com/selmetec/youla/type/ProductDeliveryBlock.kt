/*
 * Exposes an Apollo ObjectType named ProductDeliveryBlock, with only the name set.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductDeliveryBlock {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductDeliveryBlock").build()
  }
}
