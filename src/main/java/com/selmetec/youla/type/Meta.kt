/*
 * Declares the GraphQL union Meta, whose value is one of the four listed object types.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class Meta {
  companion object {
    val type: UnionType = UnionType(
      "Meta",
      MessageMeta.type,
      ChangeProductFiltersMeta.type,
      EmptyProductsMeta.type,
      EmptyCategoriesMeta.type
    )
  }
}
