/*
 * Selects a card price: a required amount, optional display text, discount percent and original
 * price, and a required currency object whose text and type are read through a nested selection
 * that must be declared before rootSelections, which reads it.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.Currency
import com.selmetec.youla.type.CurrencyType
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object CardPriceSelections {
  private val currencySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "text", type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "type", type = CurrencyType.type.notNull()).build()
  )

  /**
   * The price fields name com.selmetec.youla.type.Long in full because a bare Long in this file
   * resolves to kotlin.Long, which has no type descriptor.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "price", type = com.selmetec.youla.type.Long.type.notNull()).build(),
      CompiledField.Builder(name = "text", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "currency", type = Currency.type.notNull()).selections(currencySelections)
          .build(),
      CompiledField.Builder(name = "discountPercent", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "originalPrice", type = com.selmetec.youla.type.Long.type).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
