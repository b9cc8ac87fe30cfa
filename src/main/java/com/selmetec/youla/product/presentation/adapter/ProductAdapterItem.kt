/*
 * Defines the closed set of rows a product list adapter can show. Each row answers two questions:
 * itemsTheSame, whether another item is the same row, and contentsTheSame, whether its data is
 * unchanged. Rows that carry data are mostly data classes, so contentsTheSame, which falls back to
 * equals, compares every constructor property. Stateless rows override equals so that any two
 * instances of one class are equal. Most rows match on type alone, while Coupon and
 * RecommendedGroupItem match on title and id, and nested sealed groups gather the ad, table,
 * similars and publish-strategy rows.
 */
package com.selmetec.youla.product.presentation.adapter

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.selmetec.youla.adverts.api.domain.MtNativeBannerAd
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.profileconfirmation.infoview.VerificationInfoModel
import com.selmetec.youla.recommendedgroup.presentation.RecommendedGroupSubscriptionState

/**
 * Being sealed lets a when over ProductAdapterItem name every row type. RecommendedGroupItem is
 * nested here but implements AdapterItem directly, so it falls outside that set.
 */
sealed class ProductAdapterItem : AdapterItem {

    /**
     * Content equality is plain equals. For a data class it compares every primary-constructor
     * property, so Header("A") matches Header("A") but not Header("B"). For a class without an
     * equals override it compares identity.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    /**
     * Stateless spacer: equals accepts any Padding12 and hashCode depends only on the class, which
     * keeps the two consistent. So Padding12() == Padding12() is true while Padding12() ==
     * Padding16() is false, and every other stateless row below repeats this pattern.
     */
    class Padding12 : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Padding12

        override fun equals(other: Any?): Boolean = this === other || other is Padding12

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class Padding16 : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Padding16

        override fun equals(other: Any?): Boolean = this === other || other is Padding16

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class Padding24 : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Padding24

        override fun equals(other: Any?): Boolean = this === other || other is Padding24

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class Separator : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Separator

        override fun equals(other: Any?): Boolean = this === other || other is Separator

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class SeparatorBig : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is SeparatorBig

        override fun equals(other: Any?): Boolean = this === other || other is SeparatorBig

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class SeparatorMedium : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is SeparatorMedium

        override fun equals(other: Any?): Boolean = this === other || other is SeparatorMedium

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class Padding8 : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Padding8

        override fun equals(other: Any?): Boolean = this === other || other is Padding8

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class Padding16Rounded20Top : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Padding16Rounded20Top

        override fun equals(other: Any?): Boolean = this === other || other is Padding16Rounded20Top

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class Padding16Rounded20Bottom : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Padding16Rounded20Bottom

        override fun equals(other: Any?): Boolean = this === other || other is Padding16Rounded20Bottom

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class Share : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Share

        override fun equals(other: Any?): Boolean = this === other || other is Share

        override fun hashCode(): Int = javaClass.hashCode()
    }

    /**
     * Matches any other Description whatever its text, so a new text shows up only as a difference
     * in contentsTheSame.
     */
    data class Description(
        val description: String
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Description
    }

    /**
     * icon defaults to null and size to MEDIUM. slug is part of equals like every other property,
     * so two buttons that differ only in slug have different contents.
     */
    data class Button(
        val style: ButtonComponent.ButtonStyle,
        val text: String,
        val slug: String,
        @DrawableRes val icon: Int? = null,
        val size: ButtonComponent.ButtonSize = ButtonComponent.ButtonSize.MEDIUM
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Button
    }

    /**
     * Equality compares both nested Button values, so a change in either button changes the
     * contents of the pair.
     */
    data class Buttons(
        val firstButton: Button,
        val secondButton: Button
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Buttons
    }

    /**
     * A plain class without an equals override, so contentsTheSame compares identity. Two
     * AutoRenewal items built from the same values count as different contents, and only the very
     * same instance counts as unchanged.
     */
    class AutoRenewal(
        val isChecked: Boolean,
        val description: String,
        @DrawableRes val backgroundResId: Int
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is AutoRenewal
    }

    data class DeliveryOwn(
        val description: CharSequence,
        @DrawableRes val iconRes: Int,
        val link: String,
        val title: String,
        val isChecked: Boolean?
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is DeliveryOwn
    }

    data class DeliveryForeign(
        @DrawableRes val iconRes: Int,
        val link: String,
        val title: String,
        val description: String?,
        val badge: Badge?
    ) : ProductAdapterItem() {
        /**
         * These three getters are derived from badge: with no badge, hasBadge is false,
         * badgeColorRes is null and badgeText is an empty text. They are not constructor
         * properties, so equals ignores them, though it still compares badge itself.
         */
        val hasBadge: Boolean get() = badge != null
        val badgeColorRes: Int? @ColorRes get() = badge?.colorResId
        val badgeText: String get() = badge?.text.orEmpty()

        override fun itemsTheSame(item: AdapterItem) = item is DeliveryForeign

        data class Badge(
            @ColorRes val colorResId: Int,
            val text: String
        )
    }

    /**
     * meta overrides a property inherited from AdapterItem, since ProductAdapterItem declares
     * none. PortfolioOwnField and Promotion override it the same way.
     */
    data class FieldsButtonMore(
        override val meta: ProductCardMeta,
        val text: String
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is FieldsButtonMore
    }

    data class Header(
        val title: String
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Header
    }

    data class Profile(
        val isOnline: Boolean,
        val isSubscribed: Boolean,
        val showSubscribe: Boolean,
        val date: String,
        val name: String,
        val reviews: String,
        val userId: String,
        val verificationInfoModel: VerificationInfoModel,
        val avatarUrl: String?,
        val rating: String?
    ) : ProductAdapterItem() {
        /**
         * Matches any other Profile whatever its userId, so a profile for another user counts as
         * the same row with different contents.
         */
        override fun itemsTheSame(item: AdapterItem) = item is Profile
    }

    data class PartnerLinkButton(
        val buttonText: String,
        val description: String,
        val link: String
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is PartnerLinkButton
    }

    data class PortfolioForeign(
        val description: CharSequence,
        val photos: List<PhotoGalleryPhotoItem>,
        val title: String
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is PortfolioForeign
    }

    data class PortfolioOwnField(
        override val meta: ProductCardMeta,
        @ColorRes val valueColor: Int,
        val title: String,
        val value: String,
        @DrawableRes val backgroundResId: Int
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is PortfolioOwnField
    }

    data class PortfolioOwnPhotos(
        val photos: List<PhotoGalleryPhotoItem>,
        @DrawableRes val backgroundResId: Int
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is PortfolioOwnPhotos
    }

    data class Price(
        val price: CharSequence,
        val oldPrice: String?,
        val name: String,
        val priceDescription: String,
        val statisticsVisible: Boolean,
        @DrawableRes val backgroundResId: Int
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Price
    }

    /**
     * Like the other data rows, every field here, including meta, progress and the nullable
     * iconUrl, takes part in equals. A toggle of isAutoRenewalChecked alone therefore changes the
     * contents.
     */
    data class Promotion(
        override val meta: ProductCardMeta,
        val isClickEnabled: Boolean,
        val isAutoRenewalChecked: Boolean,
        val isAutoRenewalEnabled: Boolean,
        val isAutoRenewalVisible: Boolean,
        val isStatusIconVisible: Boolean,
        val status: String,
        val title: String,
        val titleAutoRenewal: String,
        val progress: Progress?,
        val iconUrl: String?,
        @DrawableRes val backgroundResId: Int
    ) : ProductAdapterItem() {

        /**
         * Progress is either a colored bar with a color resource or a striped one. Each holds max
         * and progress as plain ints, and nothing here checks their range or order.
         */
        sealed class Progress {
            data class Color(
                @ColorRes val colorRes: Int,
                val max: Int,
                val progress: Int
            ) : Progress()

            data class Stripes(
                val max: Int,
                val progress: Int
            ) : Progress()
        }

        override fun itemsTheSame(item: AdapterItem) = item is Promotion
    }

    data class PromotionDiscount(
        val title: String,
        val description: String,
        val iconUrl: String,
        @DrawableRes val borderResId: Int
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is PromotionDiscount
    }

    /**
     * Banner, Native and Shimmer are nested here only for naming. They extend ProductAdapterItem,
     * not AdCredit, so an is AdCredit check does not match them.
     */
    data class AdCredit(
        val title: String,
        val description: String?,
        val image: String,
        val hasAdChoiceOptions: Boolean
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is AdCredit

        // The credit offer as a picture banner.
        data class Banner(
            val url: String?
        ) : ProductAdapterItem() {
            override fun itemsTheSame(item: AdapterItem) = item is Banner
        }

        // The credit offer as a native card.
        data class Native(
            val title: String,
            val description: String?,
            val image: String?,
            val isInfoVisible: Boolean
        ) : ProductAdapterItem() {
            override fun itemsTheSame(item: AdapterItem) = item is Native
        }

        // Stands in the offer's place while it loads.
        class Shimmer : ProductAdapterItem() {
            /**
             * Inside AdCredit, Shimmer resolves to AdCredit.Shimmer, so an AdNative.Shimmer never
             * matches it in either itemsTheSame or equals.
             */
            override fun itemsTheSame(item: AdapterItem) = item is Shimmer

            override fun equals(other: Any?): Boolean = this === other || other is Shimmer

            override fun hashCode(): Int = javaClass.hashCode()
        }
    }

    /**
     * Mt wraps an MtNativeBannerAd and Am an AdMobNativeAd. Equality of either row delegates to
     * the equals of the wrapped ad object.
     */
    sealed class AdNative : ProductAdapterItem() {
        data class Mt(
            val mtNativeBannerAd: MtNativeBannerAd
        ) : AdNative() {
            override fun itemsTheSame(item: AdapterItem) = item is Mt
        }

        data class Am(
            val adMobNativeAd: com.selmetec.youla.nativead.AdMobNativeAd
        ) : AdNative() {
            override fun itemsTheSame(item: AdapterItem) = item is Am
        }

        // Stands in the ad's place while it loads.
        class Shimmer : AdNative() {
            override fun itemsTheSame(item: AdapterItem) = item is Shimmer

            override fun equals(other: Any?): Boolean = this === other || other is Shimmer

            override fun hashCode(): Int = javaClass.hashCode()
        }
    }

    /**
     * A separate top-level placeholder, distinct from AdNative.Shimmer and AdCredit.Shimmer. None
     * of the three compares equal to another.
     */
    class AdShimmer : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is AdShimmer

        override fun equals(other: Any?): Boolean = this === other || other is AdShimmer

        override fun hashCode(): Int = javaClass.hashCode()
    }

    data class Order(
        @ColorRes val statusColorRes: Int,
        val date: String,
        val status: String,
        val title: String
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Order
    }

    data class ModerationText(
        val text: String
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is ModerationText
    }

    data class ModerationAddressText(
        val text: CharSequence
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is ModerationAddressText
    }

    data class Respond(
        val labelText: String,
        @DrawableRes val backgroundResId: Int
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Respond
    }

    data class Support(
        val slug: String,
        val title: String,
        @DrawableRes val backgroundResId: Int
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Support
    }

    data class Address(
        val address: String,
        val distance: String?,
        @DrawableRes val backgroundResId: Int
    ) : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is Address
    }

    /**
     * Hyperlink and Text both carry a name and value, and only Text adds a value color resource.
     * Each matches only its own subclass, so a Hyperlink and a Text never count as the same row.
     */
    sealed class Table : ProductAdapterItem() {
        data class Hyperlink(
            val name: String,
            val value: String
        ) : Table() {
            override fun itemsTheSame(item: AdapterItem): Boolean = item is Hyperlink
        }

        data class Text(
            @ColorRes val valueColorRes: Int,
            val name: String,
            val value: String
        ) : Table() {
            override fun itemsTheSame(item: AdapterItem): Boolean = item is Text
        }
    }

    /**
     * This class sits outside the sealed set, so it spells out contentsTheSame itself instead of
     * inheriting it.
     */
    data class RecommendedGroupItem(
        val id: String,
        val groupTitle: String,
        val groupSubtitle: String,
        val imageUrl: String?,
        val state: RecommendedGroupSubscriptionState,
        @DrawableRes val backgroundResId: Int
    ) : AdapterItem {
        override fun contentsTheSame(item: AdapterItem): Boolean {
            return this == item
        }

        /**
         * Matched by id, so several group rows can share one list and each keeps its identity as
         * its state changes. The same id with a different state gives the same row with different
         * contents.
         */
        override fun itemsTheSame(item: AdapterItem): Boolean {
            return item is RecommendedGroupItem && id == item.id
        }
    }

    /**
     * This class has no equals override, so inherited content equality would compare identity.
     * Instead, contentsTheSame below declares outright that any two headers are unchanged.
     */
    class RecommendedGroupsHeader : ProductAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is RecommendedGroupsHeader
        override fun contentsTheSame(item: AdapterItem): Boolean = true
    }

    // Similars
    sealed class Similars : ProductAdapterItem() {

        data class Header(
            val title: String
        ) : Similars() {
            /**
             * Inside Similars, Header resolves to Similars.Header. It therefore never matches the
             * top-level ProductAdapterItem.Header, even when the titles are equal.
             */
            override fun itemsTheSame(item: AdapterItem) = item is Header
        }

        class Loading : Similars() {
            override fun itemsTheSame(item: AdapterItem) = item is Loading

            override fun equals(other: Any?): Boolean = this === other || other is Loading

            override fun hashCode(): Int = javaClass.hashCode()
        }
    }

    // Publication strategy of the product form
    sealed class PublishStrategy : ProductAdapterItem() {

        /**
         * The offer line; a click opens url.
         */
        data class Offer(
            val text: CharSequence,
            val url: String
        ) : PublishStrategy() {
            override fun itemsTheSame(item: AdapterItem) = item is Offer
        }

        /**
         * The tariff info line. BLOCK is plain text, LANDING opens url and POPUP shows the detail
         * popup's title and description.
         */
        data class TariffInfo(
            val value: CharSequence,
            val textType: TextType,
            val url: String = "",
            val detailPopupTitle: String = "",
            val detailPopupDescription: String = ""
        ) : PublishStrategy() {
            /**
             * url and both popup fields default to empty, so a line can be built from value and
             * textType alone. These defaults still take part in equals.
             */
            override fun itemsTheSame(item: AdapterItem) = item is TariffInfo

            enum class TextType { BLOCK, LANDING, POPUP }
        }

        /**
         * The publish button while the strategy is still loading.
         */
        class ButtonProgress : PublishStrategy() {
            override fun itemsTheSame(item: AdapterItem) = item is ButtonProgress

            override fun equals(other: Any?): Boolean = this === other || other is ButtonProgress

            override fun hashCode(): Int = javaClass.hashCode()
        }
    }

    // Coupons
    /**
     * The row of coupons; adapterItems are its Coupon items.
     */
    data class Coupons(
        val adapterItems: List<Coupon>
    ) : ProductAdapterItem() {
        /**
         * Matches on type alone. Data class equality compares the coupon list element by element,
         * so a change to any one coupon, or to their order, changes the row's contents.
         */
        override fun itemsTheSame(item: AdapterItem) = item is Coupons
    }

    data class Coupon(
        val background: BgColor,
        val isChecked: Boolean,
        val button: String,
        val date: String,
        val imageUrl: String,
        val title: String
    ) : ProductAdapterItem() {
        /**
         * Matched by title as well as type, so two coupons with the same title count as the same
         * row even when other fields differ. Those other fields then show only in contentsTheSame.
         */
        override fun itemsTheSame(item: AdapterItem) = item is Coupon && item.title == title

        /**
         * Two packed color ints, from and to. Coupon's equals compares them by value.
         */
        data class BgColor(
            @ColorInt val from: Int,
            @ColorInt val to: Int
        )
    }
}
