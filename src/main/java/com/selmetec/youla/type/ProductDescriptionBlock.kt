/*
 * Holds the Apollo ObjectType descriptor for ProductDescriptionBlock, built from its name alone.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductDescriptionBlock {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductDescriptionBlock").build()
  }
}
