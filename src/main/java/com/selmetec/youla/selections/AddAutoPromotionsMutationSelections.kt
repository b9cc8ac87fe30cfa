/*
 * Describes, as Apollo compiled selections, the addAutoPromotions mutation, called at the top
 * level of Mutation with the productIDs and type variables. It returns a non-null list of non-null
 * ProductAutoPromotionsResponse items, and each item is read through the ProductAutoPromotions
 * fragment.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.ProductAutoPromotionsSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Mutation
import com.selmetec.youla.type.ProductAutoPromotionsResponse
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object AddAutoPromotionsMutationSelections {
  /**
   * __typename is fetched with each list item so the item can be matched against the fragment's
   * only possible type.
   */
  private val typenameAndPromotionsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductAutoPromotionsResponse",
      possibleTypes = listOf(
        "ProductAutoPromotionsResponse"
      )
    ).selections(
      selections = ProductAutoPromotionsSelections.__root
    ).build()
  )

  /**
   * Unlike the wallet mutations, this field is not nested under a wallet object.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addAutoPromotions",
      type = ProductAutoPromotionsResponse.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__addAutoPromotions_productIDs
      ).value(CompiledVariable("productIDs")).build(),
      CompiledArgument.Builder(
        Mutation.__addAutoPromotions_type
      ).value(CompiledVariable("type")).build()
    )).selections(
      selections = typenameAndPromotionsSelections
    ).build()
  )
}
