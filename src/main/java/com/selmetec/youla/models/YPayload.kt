/*
 * Closed set of list-change payloads in which each subtype passes a fixed numeric id up as the
 * `id` that Payload requires, so handlers can match on either the subtype or that number.
 */
package com.selmetec.youla.models

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.presentation.model.Decorations
import com.selmetec.youla.presentation.model.YAdapterItem

/**
 * Each subtype has a distinct id, but the ids do not follow declaration order: ProductArchive
 * takes 321 while Progress takes 318.
 */
sealed class YPayload(override val id: Int): Payload {

    /**
     * The heart of a product row changed; holders register it under 314.
     */
    data class Favorite(
        val oldValue: com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo?,
        val newValue: com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
    ) : YPayload(314)


    /**
     * Holds the new item together with an already computed DiffUtil.DiffResult.
     */
    data class Carousel(val item : YAdapterItem.CarouselItem, val diff : DiffUtil.DiffResult) : YPayload(315)

    data class Subscription(val item : YAdapterItem.SubscriptionsGroupItem, val diff : DiffUtil.DiffResult) : YPayload(316)

    data class Subscribe(val oldValue: SubscribeInfoModel?, val newValue : SubscribeInfoModel) : YPayload(317)

    data class ProductArchive(val item : YAdapterItem.ProductArchiveItem) : YPayload(321)

    data class Progress(val oldProgress: ProgressInfo?, val newProgress: ProgressInfo?) : YPayload(318)

    data class PortfolioGallery(val item : YAdapterItem.PortfolioGallery) : YPayload(319)

    data class RowValue(val value : String?) : YPayload(320)

    data class DecorationChanged(val decoration: Decorations) : YPayload(322)
}
