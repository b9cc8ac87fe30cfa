/*
 * Resolves a product block badge by its __typename. A BlockTextBadge, a BlockDeliveryBadge or a
 * BlockDiscountBadge each uses the __root of its own selections object, and any other type yields
 * only __typename.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductBlockBadgeSelections {
  /**
   * Each fragment lists a single possible type, so at most one of the three applies to a given
   * badge.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockTextBadge",
      possibleTypes = listOf("BlockTextBadge")
    ).selections(ProductBlockTextBadgeSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockDeliveryBadge",
      possibleTypes = listOf("BlockDeliveryBadge")
    ).selections(ProductBlockDeliveryBadgeSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockDiscountBadge",
      possibleTypes = listOf("BlockDiscountBadge")
    ).selections(ProductBlockDiscountBadgeSelections.__root).build()
  )
}
