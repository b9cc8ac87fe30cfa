/*
 * Parcelable contract for a product listing. Identity, owner and share data are read-only. Price,
 * state and display fields are declared var, so implementers must allow callers to change them.
 * Nullable members are badge, brandingEntity, description, imageList, ownerImageLink, salaryText,
 * supportUrl and type. Every other member is non-null.
 */
package com.selmetec.youla.models

import android.os.Parcelable
import com.selmetec.youla.messenger.models.entity.BadgeEntity
import com.selmetec.youla.models.entity.ExtendedLocation

interface Product : Parcelable {
    var archivationDate: Long
    var archivationMode: Int
    var badge: BadgeEntity?
    var blockMode: Int
    /**
     * blockType is read-only, while the related blockMode is mutable.
     */
    val blockType: Int
    var brandingEntity: ProductBranding?
    var category: String
    val description: String?
    var discount: Int
    var discountedPrice: Long
    var distance: Double
    var distanceText: String
    var engine: String
    var imageList: List<FeatureImage>?
    var linkedId: String
    var localOrder: Int
    /**
     * Location is non-null, so implementations must always supply one.
     */
    val location: ExtendedLocation
    var masterId: String
    val ownerId: String
    val ownerImageLink: String?
    var price: Long
    var priceText: String
    val productFirstImgUrl: String
    val productId: String
    val productName: String
    val productPrice: Long
    val promotionType: Long
    var salaryText: String?
    var salaryType: Int
    val shareText: String
    val shareUrl: String
    var soldMode: Int
    val subcategory: String
    val supportUrl: String?
    var type: String?

    fun hasResponseToRequest(): Boolean
    /**
     * Status flags follow. Those declared var, such as isFavorite and isSold, may be set by
     * callers. isActive, isPromoted and the other val flags are read-only.
     */
    val isActive: Boolean
    var isArchived: Boolean
    var isBlocked: Boolean
    var isCanBuy: Boolean
    val isCanPromote: Boolean
    var isDeleted: Boolean
    var isDeliveryAvailable: Boolean
    val isDiscountable: Boolean
    var isExpiring: Boolean
    var isFavorite: Boolean
    val isHasVas: Boolean
    val isInLimit: Boolean
    var isMasterExists: Boolean
    var isPaymentAvailable: Boolean
    val isPromoted: Boolean
    var isSold: Boolean
    var isVerified: Boolean
}
