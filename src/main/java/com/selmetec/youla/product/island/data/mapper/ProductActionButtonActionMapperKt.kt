/*
 * Maps a product block action fragment to the domain ProductActionButton.Action. The fragment has
 * one nullable property per action kind. toAction tests them in a fixed order and builds the
 * Action for the first one that is non-null, from that variant's ids or link. It returns null when
 * all of them are null, so callers must handle an action they cannot build.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductBlockAction
import com.selmetec.youla.product.island.domain.model.ProductActionButton.Action

/**
 * Branch order decides the result when more than one variant is non-null: the earlier branch wins,
 * so a fragment with both onBlockAddProductDiscountAction and onBlockOpenLinkAction set gives
 * AddProductDiscount.
 */
fun ProductBlockAction.toAction(): Action? {
    // Each property is copied into a local val so the compiler can smart-cast it to non-null
    // inside its when branch and read fields such as productId without !! or ?.
    val onBlockAddProductDiscountAction = onBlockAddProductDiscountAction
    val onBlockApplyForVacancyAction = onBlockApplyForVacancyAction
    val onBlockArchiveProductAction = onBlockArchiveProductAction
    val onBlockBuyProductAction = onBlockBuyProductAction
    val onBlockCallToSellerAction = onBlockCallToSellerAction
    val onBlockChangeProductAction = onBlockChangeProductAction
    val onBlockComplainToProductAction = onBlockComplainToProductAction
    val onBlockCreatePortfolioAction = onBlockCreatePortfolioAction
    val onBlockDeleteProductAction = onBlockDeleteProductAction
    val onBlockEditPortfolioAction = onBlockEditPortfolioAction
    val onBlockPublishProductAction = onBlockPublishProductAction
    val onBlockRemoveProductDiscountAction = onBlockRemoveProductDiscountAction
    val onBlockRespondToProposalAction = onBlockRespondToProposalAction
    val onBlockShowOrderDetailsAction = onBlockShowOrderDetailsAction
    val onBlockSubscribeToSellerAction = onBlockSubscribeToSellerAction
    val onBlockWriteToSellerAction = onBlockWriteToSellerAction
    val onBlockWriteToSupportAction = onBlockWriteToSupportAction
    val onBlockWriteToModerationSupportAction = onBlockWriteToModerationSupportAction
    val onBlockPromoteProductAction = onBlockPromoteProductAction
    val onBlockOpenLinkAction = onBlockOpenLinkAction
    return when {
        onBlockAddProductDiscountAction != null -> Action.AddProductDiscount(
            productId = onBlockAddProductDiscountAction.productId
        )
        onBlockApplyForVacancyAction != null -> Action.ApplyForVacancy(
            productId = onBlockApplyForVacancyAction.productId
        )
        onBlockArchiveProductAction != null -> Action.ArchiveProduct(
            productId = onBlockArchiveProductAction.productId
        )
        onBlockBuyProductAction != null -> Action.ArchiveProduct(
            productId = onBlockBuyProductAction.productId
        )
        // CallToSeller is the only branch that carries two ids, the product id and the seller id.
        onBlockCallToSellerAction != null -> Action.CallToSeller(
            productId = onBlockCallToSellerAction.productId,
            sellerId = onBlockCallToSellerAction.sellerId
        )
        onBlockChangeProductAction != null -> Action.ChangeProduct(
            productId = onBlockChangeProductAction.productId
        )
        onBlockComplainToProductAction != null -> Action.ComplainToProduct(
            productId = onBlockComplainToProductAction.productId
        )
        // Portfolio actions carry a user id, read from the fragment's userID field, not a product
        // id.
        onBlockCreatePortfolioAction != null -> Action.CreatePortfolio(
            userId = onBlockCreatePortfolioAction.userID
        )
        onBlockDeleteProductAction != null -> Action.DeleteProduct(
            productId = onBlockDeleteProductAction.productId
        )
        onBlockEditPortfolioAction != null -> Action.EditPortfolio(
            userId = onBlockEditPortfolioAction.userID
        )
        onBlockPublishProductAction != null -> Action.PublishProduct(
            productId = onBlockPublishProductAction.productId
        )
        onBlockRemoveProductDiscountAction != null -> Action.RemoveProductDiscount(
            productId = onBlockRemoveProductDiscountAction.productId
        )
        onBlockRespondToProposalAction != null -> Action.RespondToProposal(
            productId = onBlockRespondToProposalAction.productId
        )
        // Order details are keyed by orderId rather than productId.
        onBlockShowOrderDetailsAction != null -> Action.ShowOrderDetails(
            orderId = onBlockShowOrderDetailsAction.orderId
        )
        onBlockSubscribeToSellerAction != null -> Action.SubscribeToSeller(
            sellerId = onBlockSubscribeToSellerAction.sellerId
        )
        onBlockWriteToSellerAction != null -> Action.WriteToSeller(
            sellerId = onBlockWriteToSellerAction.sellerId
        )
        // The support action takes no data from its fragment; only whether it is present is
        // checked.
        onBlockWriteToSupportAction != null -> Action.WriteToSupport()
        // Moderation support carries a supportUrl string, passed through unchanged.
        onBlockWriteToModerationSupportAction != null -> Action.WriteToModerationSupport(
            supportUrl = onBlockWriteToModerationSupportAction.supportUrl
        )
        onBlockPromoteProductAction != null -> Action.Promote(
            productId = onBlockPromoteProductAction.productId
        )
        // Open-link is the last variant checked; a fragment with none of these variants set falls
        // through to null.
        onBlockOpenLinkAction != null -> Action.OpenLink(
            link = onBlockOpenLinkAction.link
        )
        else -> null
    }
}
