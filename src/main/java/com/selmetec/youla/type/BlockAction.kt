/*
 * Declares the BlockAction union, whose twenty members are block action object types such as
 * discount, archive, contact and support actions. Reading each member's type touches that class's
 * companion object, so all twenty are initialised when this one is.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class BlockAction {
  /**
   * Any new action type must be added to this member list, or it is not part of the union.
   */
  companion object {
    /**
     * Возможные действия
     */
    val type: UnionType = UnionType(
        "BlockAction",
        BlockAddProductDiscountAction.type,
        BlockApplyForVacancyAction.type,
        BlockArchiveProductAction.type,
        BlockBuyProductAction.type,
        BlockCallToSellerAction.type,
        BlockChangeProductAction.type,
        BlockComplainToProductAction.type,
        BlockCreatePortfolioAction.type,
        BlockDeleteProductAction.type,
        BlockEditPortfolioAction.type,
        BlockOpenLinkAction.type,
        BlockPublishProductAction.type,
        BlockRemoveProductDiscountAction.type,
        BlockRespondToProposalAction.type,
        BlockPromoteProductAction.type,
        BlockShowOrderDetailsAction.type,
        BlockSubscribeToSellerAction.type,
        BlockWriteToModerationSupportAction.type,
        BlockWriteToSellerAction.type,
        BlockWriteToSupportAction.type
    )
  }
}
