/*
 * Builds internal MVI actions for the island product screen from blocks and product results. The
 * partial-update builders keep only block ids. The error builder picks an exception type from the
 * result's flag. The loaded and updated builders copy fields of a loaded screen result; the
 * updated one takes new sections and widgets instead and carries no product id, source or
 * analytics data.
 */
package com.selmetec.youla.util

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.product.island.domain.exception.IslandProductLoadingException
import com.selmetec.youla.product.island.domain.exception.IslandProductNeedUpdateAppException
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductResult
import com.selmetec.youla.product.island.domain.model.ProductSection
import com.selmetec.youla.product.island.domain.model.ProductWidget
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction

/**
 * Passes only the block ids, in argument order, with an empty second list; calling it with no
 * blocks yields an update with an empty id list.
 */
internal fun createPartialScreenUpdateAction(vararg blocks: ProductBlock): IslandProductInternalAction.PartialScreenUpdate {
    return IslandProductInternalAction.PartialScreenUpdate(
        blocks.map { it.id },
        emptyList()
    )
}

/**
 * Builds the same ids as the builder above but passes true as a third argument, which the
 * non-silent builder leaves at its default.
 */
internal fun createSilentPartialScreenUpdateAction(vararg blocks: ProductBlock): IslandProductInternalAction.PartialScreenUpdate {
    return IslandProductInternalAction.PartialScreenUpdate(
        blocks.map { it.id },
        emptyList(), true
    )
}

internal fun ProductResult.Error.toIslandProductErrorInternalAction(
    productId: String,
    prevSource: Source?,
    analyticsIdsBox: AnalyticsIdsBox?,
    action: Action?,
    analyticsIdsString: String?
): IslandProductInternalAction.Data.Error {
    // The result's needUpdateApp flag selects the exception: true gives
    // IslandProductNeedUpdateAppException and false gives IslandProductLoadingException, both
    // carrying the result's title and message.
    return IslandProductInternalAction.Data.Error(
        productId,
        prevSource,
        analyticsIdsBox,
        action,
        analyticsIdsString,
        if (needUpdateApp) IslandProductNeedUpdateAppException(title, message)
        else IslandProductLoadingException(title, message)
    )
}

internal fun ProductResult.Screen.toIslandProductLoadedInternalAction(
    productId: String,
    prevSource: Source?,
    analyticsIdsBox: AnalyticsIdsBox?,
    analyticsIdsString: String?,
    action: Action?,
    needScrollToTop: Boolean
): IslandProductInternalAction.Data.Loaded {
    // The unnamed arguments must follow the constructor's parameter order; the last four are
    // named, so their order is free.
    return IslandProductInternalAction.Data.Loaded(
        productId,
        categoryId,
        subcategoryId,
        ownerId,
        isPromoted,
        prevSource,
        analyticsIdsBox,
        sections,
        widgets,
        nextCursor,
        isOwner,
        isSubscribed,
        id,
        version,
        action,
        analyticsIdsString,
        isFreeDeliveryAvailable = isFreeDeliveryAvailable,
        price = price,
        canBuy = canBuy,
        needScrollToTop = needScrollToTop
    )
}

internal fun ProductResult.Screen.toIslandProductUpdatedInternalAction(
    newSections: List<ProductSection>,
    newWidgets: List<ProductWidget>
): IslandProductInternalAction.Data.Updated {
    return IslandProductInternalAction.Data.Updated(
        newSections,
        newWidgets,
        nextCursor,
        isOwner,
        isSubscribed,
        id,
        version,
        isFreeDeliveryAvailable,
        price,
        canBuy
    )
}
