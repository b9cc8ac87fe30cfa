/*
 * Describes a button inside a product block as its style, its title and a required action. The
 * action can be any of many concrete types, and its fields are resolved by
 * ProductBlockActionSelections.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockAction
import com.selmetec.youla.type.BlockButtonStyle
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductBlockActionButtonSelections {
  /**
   * __typename is selected so the concrete action type can be tested against possibleTypes. These
   * twenty names are the same set for which ProductBlockActionSelections.__root declares one
   * inline fragment each, so every listed type reaches its own payload fields.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockAction",
      possibleTypes = listOf("BlockAddProductDiscountAction", "BlockApplyForVacancyAction",
          "BlockArchiveProductAction", "BlockBuyProductAction", "BlockCallToSellerAction",
          "BlockChangeProductAction", "BlockComplainToProductAction", "BlockCreatePortfolioAction",
          "BlockDeleteProductAction", "BlockEditPortfolioAction", "BlockOpenLinkAction",
          "BlockPublishProductAction", "BlockRemoveProductDiscountAction",
          "BlockRespondToProposalAction", "BlockPromoteProductAction", "BlockShowOrderDetailsAction",
          "BlockSubscribeToSellerAction", "BlockWriteToModerationSupportAction",
          "BlockWriteToSellerAction", "BlockWriteToSupportAction")
    ).selections(ProductBlockActionSelections.__root).build()
  )

  /**
   * This list is declared after __action because the action field passes __action to selections()
   * while the object is being initialized.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "style",
      type = BlockButtonStyle.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "action",
      type = BlockAction.type.notNull()
    ).selections(__action).build()
  )
}
