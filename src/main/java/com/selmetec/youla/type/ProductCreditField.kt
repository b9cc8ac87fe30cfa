/*
 * Holds the Apollo ObjectType descriptor for ProductCreditField, built from its name alone.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductCreditField {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductCreditField").build()
  }
}
