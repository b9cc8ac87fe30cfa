/*
 * Defines the payload selected for each block action type: __typename followed by one inline
 * fragment per concrete action, where each fragment names only its own type in possibleTypes. The
 * returned __typename therefore matches exactly one fragment, and only that fragment's fields are
 * read. For example, a response with __typename "BlockCallToSellerAction" matches only that
 * fragment, which reads productId and sellerId. The per-type lists are declared before __root
 * because the object initializes its properties in order.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductBlockActionSelections {
  /**
   * Every identifier in these payloads (productId, sellerId, orderId and userID) is typed
   * GraphQLString rather than GraphQLID, and each is marked notNull within its fragment.
   */
  private val __onBlockAddProductDiscountAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Applying for a vacancy carries only productId, like most of the actions in this object.
   */
  private val __onBlockApplyForVacancyAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __onBlockArchiveProductAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __onBlockBuyProductAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Calling a seller reads two ids, productId and sellerId, and both are required.
   */
  private val __onBlockCallToSellerAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sellerId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __onBlockChangeProductAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __onBlockComplainToProductAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Portfolio actions are keyed on userID rather than on a product. The edit action below uses the
   * same field name.
   */
  private val __onBlockCreatePortfolioAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userID",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __onBlockDeleteProductAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Uses the same single userID field as the create action.
   */
  private val __onBlockEditPortfolioAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userID",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __onBlockPublishProductAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Adding and removing a discount both select only productId, so the payload alone does not tell
   * them apart; only __typename does.
   */
  private val __onBlockRemoveProductDiscountAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __onBlockRespondToProposalAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * An order-details action is identified by orderId alone; it requests no product id or seller
   * id.
   */
  private val __onBlockShowOrderDetailsAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "orderId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Subscribing targets a seller, so sellerId is the only field read here.
   */
  private val __onBlockSubscribeToSellerAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sellerId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Writing to a seller reads sellerId first and then productId, and both are marked notNull.
   */
  private val __onBlockWriteToSellerAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sellerId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * This action type carries no payload. A GraphQL selection set cannot be empty, so __typename
   * alone fills it, and a match tells the caller only which action was returned.
   */
  private val __onBlockWriteToSupportAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Moderation support is reached through a supportUrl string instead of an id.
   */
  private val __onBlockWriteToModerationSupportAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Promotion also carries only productId, like the archive, buy, change, complain, delete,
   * publish and proposal actions.
   */
  private val __onBlockPromoteProductAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Opening a link needs only the link string.
   */
  private val __onBlockOpenLinkAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "link",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * __typename is selected unconditionally, and it is what chooses the fragment. The list has
   * twenty fragments, one per concrete action type, and a returned type that none of them names
   * carries only __typename.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockAddProductDiscountAction",
      possibleTypes = listOf("BlockAddProductDiscountAction")
    ).selections(__onBlockAddProductDiscountAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockApplyForVacancyAction",
      possibleTypes = listOf("BlockApplyForVacancyAction")
    ).selections(__onBlockApplyForVacancyAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockArchiveProductAction",
      possibleTypes = listOf("BlockArchiveProductAction")
    ).selections(__onBlockArchiveProductAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockBuyProductAction",
      possibleTypes = listOf("BlockBuyProductAction")
    ).selections(__onBlockBuyProductAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockCallToSellerAction",
      possibleTypes = listOf("BlockCallToSellerAction")
    ).selections(__onBlockCallToSellerAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockChangeProductAction",
      possibleTypes = listOf("BlockChangeProductAction")
    ).selections(__onBlockChangeProductAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockComplainToProductAction",
      possibleTypes = listOf("BlockComplainToProductAction")
    ).selections(__onBlockComplainToProductAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockCreatePortfolioAction",
      possibleTypes = listOf("BlockCreatePortfolioAction")
    ).selections(__onBlockCreatePortfolioAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockDeleteProductAction",
      possibleTypes = listOf("BlockDeleteProductAction")
    ).selections(__onBlockDeleteProductAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockEditPortfolioAction",
      possibleTypes = listOf("BlockEditPortfolioAction")
    ).selections(__onBlockEditPortfolioAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockPublishProductAction",
      possibleTypes = listOf("BlockPublishProductAction")
    ).selections(__onBlockPublishProductAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockRemoveProductDiscountAction",
      possibleTypes = listOf("BlockRemoveProductDiscountAction")
    ).selections(__onBlockRemoveProductDiscountAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockRespondToProposalAction",
      possibleTypes = listOf("BlockRespondToProposalAction")
    ).selections(__onBlockRespondToProposalAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockShowOrderDetailsAction",
      possibleTypes = listOf("BlockShowOrderDetailsAction")
    ).selections(__onBlockShowOrderDetailsAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockSubscribeToSellerAction",
      possibleTypes = listOf("BlockSubscribeToSellerAction")
    ).selections(__onBlockSubscribeToSellerAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockWriteToSellerAction",
      possibleTypes = listOf("BlockWriteToSellerAction")
    ).selections(__onBlockWriteToSellerAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockWriteToSupportAction",
      possibleTypes = listOf("BlockWriteToSupportAction")
    ).selections(__onBlockWriteToSupportAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockWriteToModerationSupportAction",
      possibleTypes = listOf("BlockWriteToModerationSupportAction")
    ).selections(__onBlockWriteToModerationSupportAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockPromoteProductAction",
      possibleTypes = listOf("BlockPromoteProductAction")
    ).selections(__onBlockPromoteProductAction).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockOpenLinkAction",
      possibleTypes = listOf("BlockOpenLinkAction")
    ).selections(__onBlockOpenLinkAction).build()
  )
}
