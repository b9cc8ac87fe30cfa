/*
 * Describes the selection tree for the removeAutoPromotions mutation. It takes the productIDs and
 * type variables and returns a list of responses. Each list item is read through a fragment on
 * ProductAutoPromotionsResponse, and __root exposes the top field.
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

public object RemoveAutoPromotionsMutationSelections {
  /**
   * The fragment's condition and its only possible type equal the field's item type, so every list
   * item matches it. __typename is still selected for type matching.
   */
  private val __autoPromotionsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductAutoPromotionsResponse",
      possibleTypes = listOf("ProductAutoPromotionsResponse")
    ).selections(
      ProductAutoPromotionsSelections.__root
    ).build()
  )

  /**
   * The wrappers read inside out: notNull makes each item non-null, list wraps the items, and the
   * final notNull makes the list itself non-null, which is [ProductAutoPromotionsResponse!]! in
   * schema terms. Both arguments bind to operation variables of the same name.
   */
  private val __rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeAutoPromotions",
      type = ProductAutoPromotionsResponse.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__removeAutoPromotions_productIDs).value(CompiledVariable("productIDs"))
      .build(),
      CompiledArgument.Builder(Mutation.__removeAutoPromotions_type).value(CompiledVariable("type"))
      .build()
    )).selections(__autoPromotionsSelections
    ).build()
  )

  public val __root: List<CompiledSelection> = __rootSelections
}
