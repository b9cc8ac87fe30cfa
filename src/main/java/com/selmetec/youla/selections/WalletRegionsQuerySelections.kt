/*
 * Builds the selection tree for the wallet regions query: a root walletRegions field, with no
 * arguments, that holds the id and title of each region.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.WalletRegion
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object WalletRegionsQuerySelections {
  private val regionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * notNull() on WalletRegion followed by list().notNull() means that neither the list nor any of
   * its items may be null in the response.
   */
  private val walletRegionsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "walletRegions",
      type = WalletRegion.type.notNull().list().notNull()
    ).selections(regionFields
    ).build()
  )

  public val __root: List<CompiledSelection>
    get() = walletRegionsSelections
}
