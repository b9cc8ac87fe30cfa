/*
 * Describes the selection tree for the removeAutoRenewals mutation. It takes the productIDs
 * variable and returns a list of ProductAutoRenewalResponse entries, each read through a single
 * fragment. The schema field is named removeAutoRenewals, which differs from the object name.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.ProductAutoRenewalResponseSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Mutation
import com.selmetec.youla.type.ProductAutoRenewalResponse
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object RemoveProductsAutoRenewalMutationSelections {
  /**
   * The only possible type equals the field's item type, so the fragment applies to every returned
   * entry.
   */
  private val __autoRenewalSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductAutoRenewalResponse",
      possibleTypes = listOf("ProductAutoRenewalResponse")
    ).selections(
      ProductAutoRenewalResponseSelections.__root
    ).build()
  )

  /**
   * The type is a non-null list of non-null entries. Unlike the promotions removal, only
   * productIDs is passed.
   */
  private val __rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeAutoRenewals",
      type = ProductAutoRenewalResponse.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__removeAutoRenewals_productIDs).value(CompiledVariable("productIDs"))
      .build()
    )).selections(__autoRenewalSelections
    ).build()
  )

  public val __root: List<CompiledSelection> = __rootSelections
}
