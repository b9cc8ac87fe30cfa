/*
 * Builds the Apollo compiled selection tree for the wallet documents query. The tree runs from
 * wallets, to each wallet's documents page with years, count and data, to each document's date,
 * name, urlFull and pdf. Each private list is built from lists declared above it, so declarations
 * run from the leaves up to the root, and __root returns only the topmost one. The range and years
 * arguments are bound to operation variables, so their values come from the variables supplied
 * when the query runs.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Time
import com.selmetec.youla.type.Wallet
import com.selmetec.youla.type.WalletDocument
import com.selmetec.youla.type.WalletDocuments
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object WalletDocumentsQuerySelections {
  private val documentFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "date",
      type = Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "urlFull",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pdf",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * A __typename field sits beside the inline fragment so that the type name in the response can
   * be matched against possibleTypes. The documentFields apply only when that name is
   * WalletDocument.
   */
  private val documentTypeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WalletDocument",
      possibleTypes = listOf("WalletDocument")
    ).selections(documentFields
    ).build()
  )

  /**
   * years is a nullable list of non-null Ints, because notNull() applies to the items before
   * list() wraps them. count may be null, and data is a nullable list whose items may also be
   * null.
   */
  private val documentsFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "years",
      type = GraphQLInt.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "data",
      type = WalletDocument.type.list()
    ).selections(documentTypeSelections
    ).build()
  )

  private val documentsTypeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WalletDocuments",
      possibleTypes = listOf("WalletDocuments")
    ).selections(documentsFields
    ).build()
  )

  private val documentsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "documents",
      type = WalletDocuments.type
    ).arguments(listOf(
      CompiledArgument.Builder(Wallet.__documents_range
      ).value(CompiledVariable("range")
      ).build(),
      CompiledArgument.Builder(Wallet.__documents_years
      ).value(CompiledVariable("years")
      ).build()
    )).selections(documentsTypeSelections
    ).build()
  )

  private val walletsRootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wallets",
      type = Wallet.type.list()
    ).selections(documentsSelections
    ).build()
  )

  public val __root: List<CompiledSelection>
    get() = walletsRootSelections
}
