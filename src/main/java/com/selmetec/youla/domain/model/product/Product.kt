/*
 * Declares the Product contract, a Parcelable listing model. Each implementation fixes the
 * read-only properties, while callers may reassign the var properties, such as prices, status
 * flags and distance text. hasResponseToRequest is the single method.
 */
package com.selmetec.youla.domain.model.product

import android.os.Parcelable
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.messenger.models.entity.BadgeEntity
import com.selmetec.youla.data.model.product.ProductInfoEntity
import com.selmetec.youla.location.common.data.model.ExtendedLocation

interface Product : Parcelable {
	val productId: String
	val productName: String
	val productPrice: Long
	val productFirstImgUrl: String
	val ownerId: String
	val ownerImageLink: String?

	val shareText: String
	val shareUrl: String

	val location: ExtendedLocation

	val cashback: Int
	var discount: Int

	var info: ProductInfoEntity?

	val description: String?

	val promotionType: Long
	val isPromoted: Boolean
	val isHasVas: Boolean
	val isInLimit: Boolean

	var masterId: String

	var imageList: List<FeatureImage>?

	var isMasterExists: Boolean

	var engine: String
	var isDeleted: Boolean
	var isVerified: Boolean
	var isFavorite: Boolean
	var badge: BadgeEntity?
	var category: String
	val isActive: Boolean
	var isSold: Boolean
	var isBlocked: Boolean
	/**
	 * These are raw Int codes, and no named values for the modes are declared here.
	 */
	var archivationMode : Int
	var soldMode : Int
	var blockMode : Int
	val isDiscountable: Boolean
	var linkedId: String
	val isCanPromote: Boolean
	var isExpiring: Boolean
	var isArchived: Boolean
	/**
	 * Separate from the read-only productPrice; the interface ties neither price nor
	 * discountedPrice to it or to each other.
	 */
	var price: Long
	var discountedPrice: Long
	var isDeliveryAvailable: Boolean
	var isPaymentAvailable: Boolean
	var type: String?

	var priceText: String
	val subcategory: String
	val supportUrl: String?
	var isCanBuy: Boolean

	var brandingEntity: ProductBranding?

	var localOrder : Int

	val blockType: Int

	/**
	 * The numeric distance and distanceText are independent properties, and nothing here derives
	 * one from the other.
	 */
	var distance: Double

	var distanceText: String

	var salaryText: String?

	var salaryType : Int

	var archivationDate : Long

	fun hasResponseToRequest(): Boolean
}
