/*
 * Schema descriptor for the GraphQL object type PortfolioBlockAttributeValue, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class PortfolioBlockAttributeValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("PortfolioBlockAttributeValue").build()
  }
}
