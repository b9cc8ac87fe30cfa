/*
 * Holds the Apollo ObjectType descriptor for ProductBoostBlock, built from its name alone.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductBoostBlock {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductBoostBlock").build()
  }
}
