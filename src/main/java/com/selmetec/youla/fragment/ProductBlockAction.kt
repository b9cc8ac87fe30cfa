/*
 * Holds one product block action as fragment data for the Apollo GraphQL client: a __typename
 * string plus a nullable field for each action kind. Each field's nested class carries the
 * identifiers that action needs. Callers pick the action by __typename or by which field is
 * non-null, since this class checks neither.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

/**
 * As a data class implementing Fragment.Data, its equality and copy cover all twenty-one
 * constructor properties.
 */
data class ProductBlockAction(
  val __typename: String,
  val onBlockAddProductDiscountAction: OnBlockAddProductDiscountAction?,
  val onBlockApplyForVacancyAction: OnBlockApplyForVacancyAction?,
  val onBlockArchiveProductAction: OnBlockArchiveProductAction?,
  val onBlockBuyProductAction: OnBlockBuyProductAction?,
  val onBlockCallToSellerAction: OnBlockCallToSellerAction?,
  val onBlockChangeProductAction: OnBlockChangeProductAction?,
  val onBlockComplainToProductAction: OnBlockComplainToProductAction?,
  val onBlockCreatePortfolioAction: OnBlockCreatePortfolioAction?,
  val onBlockDeleteProductAction: OnBlockDeleteProductAction?,
  val onBlockEditPortfolioAction: OnBlockEditPortfolioAction?,
  val onBlockPublishProductAction: OnBlockPublishProductAction?,
  val onBlockRemoveProductDiscountAction: OnBlockRemoveProductDiscountAction?,
  val onBlockRespondToProposalAction: OnBlockRespondToProposalAction?,
  val onBlockShowOrderDetailsAction: OnBlockShowOrderDetailsAction?,
  val onBlockSubscribeToSellerAction: OnBlockSubscribeToSellerAction?,
  val onBlockWriteToSellerAction: OnBlockWriteToSellerAction?,
  val onBlockWriteToSupportAction: OnBlockWriteToSupportAction?,
  val onBlockWriteToModerationSupportAction: OnBlockWriteToModerationSupportAction?,
  val onBlockPromoteProductAction: OnBlockPromoteProductAction?,
  val onBlockOpenLinkAction: OnBlockOpenLinkAction?
) : Fragment.Data {
  data class OnBlockAddProductDiscountAction(
    val productId: String
  )

  data class OnBlockApplyForVacancyAction(
    val productId: String
  )

  data class OnBlockArchiveProductAction(
    val productId: String
  )

  data class OnBlockBuyProductAction(
    val productId: String
  )

  /**
   * Carries both product and seller IDs, as OnBlockWriteToSellerAction does but in the opposite
   * order, so named arguments keep them from being swapped.
   */
  data class OnBlockCallToSellerAction(
    val productId: String,
    val sellerId: String
  )

  data class OnBlockChangeProductAction(
    val productId: String
  )

  data class OnBlockComplainToProductAction(
    val productId: String
  )

  /**
   * Portfolio actions key on userID, spelled this way, instead of a product ID, and
   * OnBlockEditPortfolioAction uses the same field.
   */
  data class OnBlockCreatePortfolioAction(
    val userID: String
  )

  data class OnBlockDeleteProductAction(
    val productId: String
  )

  data class OnBlockEditPortfolioAction(
    val userID: String
  )

  data class OnBlockPublishProductAction(
    val productId: String
  )

  data class OnBlockRemoveProductDiscountAction(
    val productId: String
  )

  data class OnBlockRespondToProposalAction(
    val productId: String
  )

  data class OnBlockShowOrderDetailsAction(
    val orderId: String
  )

  data class OnBlockSubscribeToSellerAction(
    val sellerId: String
  )

  data class OnBlockWriteToSellerAction(
    val sellerId: String,
    val productId: String
  )

  /**
   * Has no action-specific data, and its only field is its own __typename.
   */
  data class OnBlockWriteToSupportAction(
    val __typename: String
  )

  /**
   * Carries a supportUrl, unlike OnBlockWriteToSupportAction, which has none.
   */
  data class OnBlockWriteToModerationSupportAction(
    val supportUrl: String
  )

  data class OnBlockPromoteProductAction(
    val productId: String
  )

  /**
   * The link is a plain String, and nothing here checks its format.
   */
  data class OnBlockOpenLinkAction(
    val link: String
  )
}
