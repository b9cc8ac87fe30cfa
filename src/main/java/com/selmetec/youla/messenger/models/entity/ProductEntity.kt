/*
 * Models a product decoded from JSON by Gson, with each property bound to its wire key through
 * @SerializedName. @Parcelize makes it Parcelable, so it can be passed in a Bundle or Intent. It
 * is a plain class, not a data class, so instances compare by identity.
 */
package com.selmetec.youla.messenger.models.entity

import android.os.Parcelable
import com.selmetec.youla.data.model.entity.ImageEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the Parcel, so the nested entity types and the
 * image list must be Parcel-supported. Gson can build instances without this constructor, so
 * non-null types go unchecked when keys are missing.
 */
@Parcelize
class ProductEntity(
    @SerializedName("badge") val badge: BadgeEntity?,
    @SerializedName("can_buy") val canBuy: Boolean,
    @SerializedName("is_archived") val isArchived: Boolean,
    @SerializedName("is_blocked") val isBlocked: Boolean,
    @SerializedName("is_deleted") val isDeleted: Boolean,
    @SerializedName("is_expiring") val isExpiring: Boolean,
    @SerializedName("is_promoted") val isPromoted: Boolean,
    @SerializedName("is_sold") val isSold: Boolean,
    @SerializedName("is_master_exists") val isMasterExists: Boolean,
    @SerializedName("master_id") val masterId: String?,
    @SerializedName("p2p_call_rating_needed") val isP2pRatingNeeded: Boolean,
    @SerializedName("archive_mode") val archiveMode: Int,
    @SerializedName("fire_promo_state") val firePromoState: Int,
    @SerializedName("partner_link") val partnerLink: String?,
    @SerializedName("block_mode") val blockMode: Int,
    @SerializedName("promotion_type") val promotionType: Int,
    @SerializedName("sold_mode") val soldMode: Int,
    @SerializedName("images") val images: List<ImageEntity>,
    @SerializedName("location") val location: LocationEntity,
    @SerializedName("date_archivation") val dateArchivation: Long,
    @SerializedName("date_blocked") val dateBlocked: Long,
    @SerializedName("date_deleted") val dateDeleted: Long,
    @SerializedName("date_sold") val dateSold: Long,
    @SerializedName("discount") val discount: Long,
    @SerializedName("discounted_price") val discountedPrice: Long,
    @SerializedName("price") val price: Long,
    @SerializedName("price_with_discount_seller") val priceWithDiscountSeller: Long,
    @SerializedName("category") val category: String,
    @SerializedName("id") val id: String,
    @SerializedName("linked_id") val linkedId: String?,
    @SerializedName("name") val name: String,
    @SerializedName("subcategory") val subcategory: String,
    @SerializedName("type") val type: String,
    @SerializedName("contractor") val contractor: UserEntity?,
    @SerializedName("price_text") val priceText: String
) : Parcelable {

    // Computed on each access rather than stored, so it is not parcelled; it is null when images
    // is empty.
    val firstImage: ImageEntity?
        get() = images.firstOrNull()

    // Null whenever firstImage is null; otherwise it is that image's url.
    val firstImageUrl: String?
        get() = firstImage?.url

}
