/*
 * Describes the response shape of a query for wallet property suggestions matching the `query`
 * variable. The top-level field returns a list read through the WalletBasePropertiesSelections
 * fragment, whose condition is an abstract type shared by two concrete types. Each element's
 * `__typename` decides whether the fragment applies, and `__root` exposes the list field.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.WalletBasePropertiesSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.WalletPropertiesSuggestion
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object GetWalletPropertiesSuggestionQuerySelections {
  /**
   * The condition `WalletBaseProperties` is abstract, and its possible types are
   * `WalletProperties` and `WalletPropertiesSuggestion`. An element with either `__typename` gets
   * the fragment's fields; any other type would not.
   */
  private val walletBasePropertiesFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "WalletBaseProperties",
      possibleTypes = listOf("WalletProperties", "WalletPropertiesSuggestion")
    )
      .selections(
        selections = WalletBasePropertiesSelections.__root
      )
      .build()
  )

  /**
   * The list and its elements are both non-null, so the response may be an empty list but never
   * contains null entries.
   */
  private val walletPropertiesSuggestionsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("walletPropertiesSuggestions",
        WalletPropertiesSuggestion.type.notNull().list().notNull())
      .arguments(
        listOf(
          CompiledArgument.Builder(Query.__walletPropertiesSuggestions_limit).value(1).build(),
          CompiledArgument.Builder(Query.__walletPropertiesSuggestions_query).value(CompiledVariable("query")).build()
        )
      )
      .selections(
        selections = walletBasePropertiesFragmentSelections
      )
      .build()
  )

  val __root: List<CompiledSelection> = walletPropertiesSuggestionsSelections
}
