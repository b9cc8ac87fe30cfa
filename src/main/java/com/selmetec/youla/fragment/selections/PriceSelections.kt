/*
 * Declares a fragment that selects one required integer, price, exposed through __root.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLInt
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object PriceSelections {
  private val priceSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "price",
          type = GraphQLInt.type.notNull()
      ).build()
  )

  /**
   * Must follow priceSelections, because object properties initialize in declaration order.
   */
  val __root: List<CompiledSelection> = priceSelections
}
