/*
 * Schema descriptor for the GraphQL object type PortfolioBlock, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class PortfolioBlock {
  companion object {
    val type: ObjectType = ObjectType.Builder("PortfolioBlock").build()
  }
}
