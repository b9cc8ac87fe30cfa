/*
 * Schema descriptor for the GraphQL object type PortfolioBlockAttribute, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class PortfolioBlockAttribute {
  companion object {
    val type: ObjectType = ObjectType.Builder("PortfolioBlockAttribute").build()
  }
}
