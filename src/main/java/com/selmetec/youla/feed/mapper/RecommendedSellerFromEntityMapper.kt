/*
 * Maps a ProductEntity to a recommended-seller feed item built around the product's owner. Because
 * it is an RxJava Function, it can be passed straight to a stream's map step.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.list.YAdapterItemMeta

import io.reactivex.functions.Function

import javax.inject.Inject

class RecommendedSellerFromEntityMapper @Inject constructor() :
    Function<ProductEntity, YAdapterItem.RecommendedSellerItem> {

    override fun apply(productEntity: ProductEntity): YAdapterItem.RecommendedSellerItem {
        // The meta's first value is the hash code of the owner id. It also carries the owner
        // converted to a LocalUser, the owner id, the product id, the category and the
        // subcategory.
        val meta = YAdapterItemMeta.RecommendedSellerMeta(
            productEntity.owner.id.hashCode(),
            LocalUser.fromUserEntity(productEntity.owner),
            productEntity.owner.id,
            productEntity.id,
            productEntity.category,
            productEntity.subcategory
        )

        // Nullable owner fields fall back to defaults: a null image link or name becomes "", and a
        // null isSubscribed becomes false.
        return YAdapterItem.RecommendedSellerItem(
            imageUrl = productEntity.firstImgUrl,
            ownerImageUrl = productEntity.owner?.image?.link ?: "",
            name = productEntity.owner.name ?: "",
            isVerify = productEntity.owner.isVerified,
            isSubscribe = productEntity.owner.isSubscribed ?: false,
            ratingMark = productEntity.owner.ratingMark,
            ratingMarkCnt = productEntity.owner.ratingMarkCount,
            meta = meta
        )
    }
}
