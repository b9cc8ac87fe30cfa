/*
 * Declares the block types that make up a product screen, each a value holder tagged with a String
 * id and otherwise behaviour-free. Because ProductBlock is sealed, a when over it can be checked
 * for exhaustiveness, but the nested NativeAdvert, NativeListAdvert and CreditButton interfaces
 * are not sealed, so a when over their own subtypes is not. Some blocks are data classes, compared
 * field by field, while the others are plain classes compared by reference. Enums here all list an
 * UNKNOWN entry next to their real values.
 */
package com.selmetec.youla.product.island.domain.model

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.domain.MtMediationNativeAd
import com.selmetec.youla.adverts.api.domain.MtNativeBannerAd

sealed interface ProductBlock {

	/**
	 * Every concrete block takes id as a constructor property, except NativeAdvert.Empty, which
	 * supplies it from a getter.
	 */
	val id: String

	data class Gallery(
		override val id: String,
		val photos: List<ProductPhoto>,
		val badge: ProductBadge?
	) : ProductBlock

	/**
	 * Being a plain class, two TitleWithPrice built from identical values are not equal and do not
	 * share a hashCode, unlike Gallery or Statistics.
	 */
	class TitleWithPrice(
		override val id: String,
		val button: ProductActionButton?,
		val price: ProductPrice,
		val title: String
	) : ProductBlock

	class Description(
		override val id: String,
		val text: String,
	) : ProductBlock

	data class Statistics(
		override val id: String,
		val views: Int,
		val viewsToday: Int,
		val favorites: Int,
	) : ProductBlock

	/**
	 * The numeric status and its display statusText travel separately, and nothing here keeps them
	 * in step; statusStyle is a third independent field.
	 */
	class Order(
		override val id: String,
		val orderId: String,
		val number: Long,
		val type: Type,
		val status: Int,
		val statusText: String,
		val statusStyle: StatusStyle,
		val statusDate: Int,
		val button: ProductActionButton?,
	) : ProductBlock {

		enum class Type{
			BUYER,
			SELLER,
			UNKNOWN,
		}

		enum class StatusStyle {
			PRIMARY,
			SUCCESS,
			UNKNOWN,
		}
	}

	class Moderation(
		override val id: String,
		val description: String,
		val rule: Rule?,
		val button: ProductActionButton?,
	) : ProductBlock {

		class Rule(
			val text: String,
			val url: String,
		)
	}

	class Container(
		override val id: String,
		val sections: List<ProductSection>
	) : ProductBlock

	data class Geo(
		override val id: String,
		val address: String,
		val distanceText: String?,
		val coordinates: LatLng,
		val noticeText: String,
		val showExactAddress: Boolean,
	) : ProductBlock {

		data class LatLng(
			val latitude: Double,
			val longitude: Double,
		)
	}

	class PublicationInfo(
		override val id: String,
		val text: String,
		val properties: List<Property>,
	) : ProductBlock {

		class Property(
			val title: String,
			val value: String,
		)
	}

	/**
	 * isOnline is a nullable Boolean, so a block can be online, offline, or carry no online
	 * information at all, and callers must treat null as its own case.
	 */
	data class Owner(
		override val id: String,
		val userId: String,
		val name: String,
		val avatarImg: String,
		val isOnline: Boolean?,
		val userType: Type,
		val productsInfo: String?,
		val rating: Rating?,
		val registrationInfo: String?,
		val subscriptionButtons: ProductActionButton?,
		val vkInfo: String?,
	) : ProductBlock {

		data class Rating(
			val mark: Float?,
			val markText: String?
		)

		enum class Type {
			USER,
			STORE,
			UNKNOWN,
		}
	}

	class Share(
		override val id: String,
		val title: String,
		val shareText: String,
		val shareUrl: String,
	) : ProductBlock

	data class Complaint(
		override val id: String,
		val buttons: List<ProductActionButton>
	) : ProductBlock

	class BuyerButtons(
		override val id: String,
		val buttons: List<Button>,
		val infoText: String,
		val description: String,
	) : ProductBlock {

		/**
		 * Each entry in buttons is either one action or a pair, and since this interface is sealed
		 * a when over Single and Double needs no else branch.
		 */
		sealed interface Button {
			data class Single(
				val button: ProductActionButton
			): Button

			data class Double(
				val first: ProductActionButton,
				val second: ProductActionButton
			): Button
		}
	}

	class OwnerButtons(
		override val id: String,
		val buttons: List<ProductActionButton>
	) : ProductBlock

	class Portfolio(
		override val id: String,
		val photos: List<String>,
		val fieldsDescription: String,
		val title: String,
		val description: String,
		val button: ProductActionButton?
	) : ProductBlock

	/**
	 * Loading holds the category data and isOwner flag as plain fields, while Loaded holds only
	 * the ad object, so those fields are not carried into a Loaded instance.
	 */
	interface NativeAdvert : ProductBlock {

		class Loading(
			override val id: String,
			val isOwner: Boolean,
			val categoryId: Int,
			val subCategoryId: Int
		) : NativeAdvert

		class Loaded(
			override val id: String,
			val advert: MtNativeBannerAd
		) : NativeAdvert

		/**
		 * All Empty instances report the same constant id, so the id alone cannot tell two of them
		 * apart; as a plain class they still differ by reference.
		 */
		class Empty : NativeAdvert {
			override val id: String
				get() = ""
		}
	}

	interface NativeListAdvert : ProductBlock {

		class Loading(
			override val id: String,
		) : NativeListAdvert

		class Loaded(
			override val id: String,
			val nativeAd: MtMediationNativeAd,
			val position: Long
		) : NativeListAdvert
	}

	/**
	 * Loading holds price, category and optional field data, and Loaded holds the advertisement
	 * with its optional slot; the two share no fields but id.
	 */
	interface CreditButton : ProductBlock {

		class Field(
			val rbAlias: String,
			val value: String,
			val slug: String,
		)

		class Loading(
			override val id: String,
			val advertUrl: String,
			val categoryId: Int,
			val siteZoneId: Int?,
			val subcategoryId: Int,
			val price: Long,
			val productFields: List<Field>?
		) : CreditButton

		/**
		 * As a data class, copy(wasShow = true) gives a new instance that is not equal to the
		 * original, so a change in this flag alone counts as a different value.
		 */
		data class Loaded(
			override val id: String,
			val ad: RbAdvertisement,
			val slotId: Int?,
			val wasShow: Boolean
		) : CreditButton
	}

	/**
	 * Carries only an id and a ProductBlockType, with no content fields.
	 */
	class Deferred(
		override val id: String,
		val type: ProductBlockType,
	) : ProductBlock

	data class PromotionsItem(
		override val id: String,
		val promotions: List<Promotion>
	) : ProductBlock {

		enum class Type {
			PREMIUM,
			TURBO,
			SUPER,
			UNKNOWN,
		}

		enum class StatusType {
			NONE,
			NEW,
			PAYMENT_WAITING,
			PAYMENT_ACCEPTED,
			PAID,
			ACTIVE,
			PAUSED,
			ENDED,
			FAILED,
			BLOCKED,
			UNKNOWN,
		}

		/**
		 * This id belongs to the promotion and is separate from the enclosing block's id;
		 * timeToFinish may be null while progress is always present.
		 */
		data class Promotion(
			val id: String,
			val title: String,
			val status: StatusType,
			val statusText: String,
			val infoText: String,
			val infoTitle: String,
			val iconUrl: String,
			val timeToFinish: Int?,
			val progress: Double,
			val isFromTariff: Boolean,
			val canAutoProlong : Boolean,
			val autopromotion: Autopromotion
		)

		data class Autopromotion(
			val isEnabled: Boolean,
			val type: Type,
		)
	}

	class PromotionsBanner(
		override val id: String,
		val alias: String,
		val description: String,
		val title: String,
		val iconUrl: String,
	) : ProductBlock

	data class AutoBoost(
		override val id: String,
		val title: String,
		val iconUrl: String,
		val isEnabled: Boolean,
		val nextLaunchAtTs: Long?,
	) : ProductBlock

	data class AutoRenewal(
		override val id: String,
		val isEnabled: Boolean,
		val lastArchiveAtTs: Long,
	) : ProductBlock

	data class DeliveryForeign(
		override val id: String,
		val about: About?,
		val description: String,
		val name: String,
		val badge: ProductBadge?
	) : ProductBlock {

		data class About(
			val text: String,
			val url: String
		)
	}

	data class DeliverySettings(
		override val id: String,
		val status: Status,
		val description: String,
		val link: Link,
		val deliveries: List<Delivery>
	) : ProductBlock {

		enum class Status {
			ENABLED,
			DISABLED,
			UNAVAILABLE,
			UNKNOWN
		}

		data class Link(
			val text: String,
			val url: String
		)

		data class Delivery(
			val fields: List<Field>,
			val isDefault: Boolean,
			val mode: Int,
			val name: String,
			val type: String
		) {
			data class Field(
				val slug: String,
				val value: Int
			)
		}
	}

	/**
	 * products is keyed by String, and each ProductBlockItem also has its own id; nothing in this
	 * type requires the key and the item id to match.
	 */
	data class ProductList(
		override val id: String,
		val listViewType: ListViewType,
		val title: String,
		val products: Map<String, ProductBlockItem>
	) : ProductBlock {

		enum class ListViewType {
			HORIZONTAL,
			VERTICAL,
			UNKNOWN
		}

		data class ProductBlockItem(
			val id: String,
			val name: String,
			val imageUrl: String,
			val isFavorite: Boolean,
			val isSafeDeal: Boolean,
			val canShowFavorites: Boolean,
			val badgeTop: ProductBadge?,
			val badgeBottom: ProductBadge?,
			val price: ProductPrice,
			val type: String,
			val analyticsParams: AnalyticsParams
		) {

			data class AnalyticsParams(
				val simQid: String?,
				val similarType: String?,
				val promotionType: Int
			)
		}
	}

	/**
	 * Because openNewScreen has a default but is followed by parameters without one, a caller who
	 * leaves it out must pass defaultQuantity and the later arguments by name.
	 */
	data class ProductAttributesBlock(
		override val id: String,
		val title: String,
		val openNewScreen: Boolean = false,
		val defaultQuantity: Int,
		val attributes: List<Attribute>,
		val attributesByGroups: List<AttributesByGroups>?
	) : ProductBlock {

		/**
		 * attributesByGroups is nullable, so null and an empty list are distinct values a consumer
		 * may need to tell apart.
		 */
		data class AttributesByGroups(
			val title: String,
			val attributes: List<Attribute>
		)

		/**
		 * unit and slug default to null, so an Attribute can be built from only a title and its
		 * values.
		 */
		data class Attribute(
			val title: String,
			val unit: String? = null,
			val slug: String? = null,
			val values: List<Value>
		)

		data class Value(
			val title: String
		)
	}
}
