package com.selmetec.youla.presentation.model

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.ColorRes
import com.selmetec.youla.analytics.AnalyticsData
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.ViewType
import com.selmetec.youla.models.entity.BundleEntity
import com.selmetec.youla.models.entity.Badge
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.models.Label
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.R as AppR
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.selmetec.youla.models.list.YAdapterItemMeta as ListItemMeta
import kotlinx.parcelize.Parcelize

/**
 * Shared defaults: text size 12, line spacing multiplier 1 (no extra spacing), and zero margin.
 */
const val DEFAULT_TEXT_SIZE = 12f
const val DEFAULT_TEXT_LINE_SPACING_MULTIPLIER = 1f
const val DEFAULT_MARGIN = 0

/**
 * Default identity is type-only in most subclasses. Content comparison is off unless overridden,
 * and when on it uses ==, which for data classes compares every primary-constructor property.
 */
sealed class YAdapterItem : AdapterItem, com.selmetec.youla.models.AdapterItem {
    override val meta: com.selmetec.youla.models.list.AdapterItemMeta = YAdapterItemMeta.EmptyMeta
    override fun shouldCompareContents() = false
    abstract override fun itemsTheSame(item: AdapterItem): Boolean
    override fun itemsTheSame(item: com.selmetec.youla.models.AdapterItem): Boolean = itemsTheSame(item as AdapterItem)
    override fun contentsTheSame(item: com.selmetec.youla.models.AdapterItem): Boolean = contentsTheSame(item as AdapterItem)
    /**
     * EmptyItem is not a data class, so == there is reference identity.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    class EmptyItem : YAdapterItem() {
        /**
         * Returns true for any item, including items of other subclasses.
         */
        override fun itemsTheSame(item: AdapterItem) = true
    }

    data class GroupTitle(
            val title: String = ""
    ) : YAdapterItem() {
        /**
         * Any two GroupTitle instances count as the same item whatever their title.
         */
        override fun itemsTheSame(item: AdapterItem) = item is GroupTitle
    }

    data class LabelText(
        val label: String,
        val text: String
    ): YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is LabelText
    }

    /**
     * The var properties take part in the generated equals/hashCode, so mutating one after
     * insertion changes how this row compares. valueTextColor and hintColor copy the default
     * colors only at construction.
     */
    data class BaseRow(
            val title: String,
            val description: String? = null,
            var valueText: String? = null,
            var hintText: String? = null,
            @ColorRes val defaultTextColor: Int = R.color.text_link,
            @ColorRes val defaultHintColor: Int = R.color.text_hint,
            @ColorRes var valueTextColor: Int = defaultTextColor,
            @ColorRes var hintColor: Int = defaultHintColor,
            @ColorRes var errorTextColor: Int = R.color.text_error,
            val icon: Drawable? = null,
            val useTopDivider: Boolean = false,
            val useBottomDivider: Boolean = false,
            val showArrow: Boolean = true,
            val eventAction: LegacyYUIEvent = LegacyYUIEvent.Base(-404),
            val id: Int = ViewType.UNKNOWN,
            val validationRule: Int = 4,
            var hasError: Boolean = false,
            val topLeftCorner: Float = 0f,
            val bottomLeftCorner: Float = 0f,
            val bottomRightCorner: Float = 0f,
            val topRightCorner: Float = 0f,
            // A screen event sent on click in place of eventAction (the portfolio field rows).
            val payload: UIEvent? = null
    ) : YAdapterItem(), ValidatableAdapterItem {
        /**
         * Exposes the row to validation: id as the field, validationRule as the rule, valueText
         * (nullable) as the value.
         */
        override val fieldId: Int get() = id
        override val rule: Int get() = validationRule
        override val value: String? get() = valueText

        /**
         * Unlike the base default, rows are content-compared, so a change to any property,
         * including hasError or the colors, counts as a content change.
         */
        override fun shouldCompareContents(): Boolean = true
        override fun itemsTheSame(item: AdapterItem): Boolean = item is BaseRow
    }

    data class TextContainer(
            var text: String? = null,
            @ColorRes var textColor: Int = R.color.text_link,
            val textSize: Float = 12f,
            val textTopMargin: Int = 0,
            val textRightMargin: Int = 0,
            val textBottomMargin: Int = 0,
            val textLeftMargin: Int = 0,
            val textLineSpacingMultiplier: Float = 1f,
            val hyperLinkText: String? = null,
            val containerHeight: Int = WRAP_CONTENT,
            val isTopSeparatorVisible: Boolean = false,
            val isBottomSeparatorVisible: Boolean = false,
            // Any screen event: older screens (the order cancel reasons) put their own events here.
            val event: UIEvent? = null
    ) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem) = item is TextContainer
    }

    data class PaymentCard(
        val id: String,
        val mask: String,
        val vendorName: String,
        val vendorIcon: String,
        val bankIcon: String,
        var isWithDrawal: Boolean,
        val isExpired: Boolean,
        val expirationDate: String?,
        val vendorNameWithMaskTitle: String,
        val isExpiringSoon: Boolean
    ): YAdapterItem() {
        /**
         * Cards are matched by id, so two cards with the same id are one item even if other fields
         * differ.
         */
        override fun itemsTheSame(item: AdapterItem): Boolean = item is PaymentCard && item.id == id
        override fun shouldCompareContents(): Boolean = true
        /**
         * Content equality covers every property, including the mutable isWithDrawal.
         */
        override fun contentsTheSame(item: AdapterItem): Boolean = item == this
    }

    data class Button(val textRes: Int, val event: UIEvent): YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is Button
    }

    data class CardBlockItem(
        val iconURL: String? = null,
        val defaultIconResId: Int = R.drawable.icon_banklogo_new_40,
        val vendorNameWithMask: String,
        val description: String?,
        val topSeparator: Boolean,
        val bottomSeparator: Boolean
    ): YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is CardBlockItem
    }

    @Parcelize
    data class BonusDataItem(
        val title: String,
        val message: String
    ) : Parcelable

    data class OrderPayment(
        val enabled: Boolean,
        val showSupportLink: Boolean,
        val isWithDrawal: Boolean,
        val buttons: Map<Int, Button>
    ): YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is OrderPayment
    }


    data class OrderTimer(
        val enabled: Boolean,
        val timeoutDelta: Long = 0,
        val orderStatus: Int
    ): YAdapterItem() {
        /**
         * Declared in the body, so it is excluded from equals, hashCode and copy. It is computed
         * once, from the immutable enabled.
         */
        val visibility = if (enabled) View.VISIBLE else View.GONE
        override fun itemsTheSame(item: AdapterItem): Boolean = item is OrderTimer
    }

    data class ProfilePaymentItem(
        val id: String,
        val iconUrl: String?,
        val title: String?,
        val description: String?,
        val value: String,
        @ColorRes val valueColor: Int,
        val fiscalUrl: String?,
        val timestamp: Long,
        val topSeparator: Boolean,
        val fillBottomSeparator: Boolean
    ): YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is ProfilePaymentItem && item.id == id
    }

    data class OrderStatus(
        val text: String?,
        val statusDesc: String?,
        val color: Int,
        val typeFace: Typeface,
        val date: String
    ): YAdapterItem() {
        /**
         * Hidden when statusDesc is null or empty. Being a body getter, it does not affect
         * equality.
         */
        val showStatusDesc: Boolean get() = !statusDesc.isNullOrEmpty()
        override fun itemsTheSame(item: AdapterItem): Boolean = item is OrderStatus
    }

    data class OrderPrice(
        val prices: Map<String, String>,
        val total: String
    ): YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is OrderPrice
    }

    data class OrderDispute(
        val resolution: String?,
    ): YAdapterItem() {
        /**
         * Visible only for a non-empty resolution. Computed once and excluded from equals.
         */
        val visibility = if(!resolution.isNullOrEmpty()) View.VISIBLE else View.GONE
        override fun itemsTheSame(item: AdapterItem): Boolean = item is OrderDispute
    }

    data class ProductDiscountItem(
        val id: String,
        val name: String,
        val picUrl: String,
        val price: String,
        val oldPrice: String,
        val discount: String,
        val bonusCount: String,
        val checked: Boolean,
        val isDiscountAvailable: Boolean,
        val analyticsData: AnalyticsData.ProductDiscount
    ): YAdapterItem() {
        /**
         * Matched by id, so reordering or changing checked keeps the same item.
         */
        override fun itemsTheSame(item: AdapterItem): Boolean = item is ProductDiscountItem && item.id == id
    }

    data class DiscountInfoBlockItem(
        val title: String,
        val description: String
    ): YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is DiscountInfoBlockItem
    }

    data class Load(
        val isTopSeparatorVisible: Boolean = false,
        val isBottomSeparatorVisible: Boolean = false
    ): YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is Load
    }

    data class SaveSearchOptionItem(val saved: Boolean = false): YAdapterItem() {
        /**
         * Identity uses full equality, so flipping saved makes it a different item rather than a
         * changed one.
         */
        override fun itemsTheSame(item: AdapterItem) = this == item
    }

    data class RowEditItem(
            val id: Int = ViewType.UNKNOWN,
            val titleText: String,
            var valueText: String,
            @ColorRes val defaultTextColor: Int = R.color.text_link,
            @ColorRes val defaultHintColor: Int = R.color.text_hint,
            @ColorRes var valueTextColor: Int = defaultTextColor,
            @ColorRes var errorTextColor: Int = R.color.text_error,
            val isTopSeparatorVisible: Boolean = false,
            val isBottomSeparatorVisible: Boolean = false,
            val withPhoneValidator: Boolean = false,
            val validationRule: Int = 4,
            val hintText: String,
            @ColorRes var hintColor: Int = defaultHintColor,
            var hasFocus: Boolean = false,
            var hasError: Boolean = false
    ) : YAdapterItem(), ValidatableAdapterItem {
        override val fieldId: Int get() = id
        override val rule: Int get() = validationRule
        /**
         * Non-null here, unlike BaseRow.value. The mutable hasFocus and hasError still take part
         * in equals.
         */
        override val value: String get() = valueText
        override fun itemsTheSame(item: AdapterItem): Boolean = item is RowEditItem
    }

    /**
     * One product of the choose-product list. price is the discounted price text, oldPrice the
     * full one; discount is empty when there is none.
     */
    data class ChooseProductItem(
            val id: String,
            val name: String,
            val picUrl: String,
            val price: String,
            val oldPrice: String,
            val discount: String
    ) : YAdapterItem(), com.selmetec.youla.models.AdapterItem {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is ChooseProductItem && item.id == id

        // The choose-product list and its delegate are of the older item generation.
        override val meta: com.selmetec.youla.models.list.AdapterItemMeta get() = com.selmetec.youla.models.list.ITEM_META_EMPTY
        override fun shouldCompareContents() = false
        override fun contentsTheSame(item: AdapterItem): Boolean = this == item
        override fun itemsTheSame(item: com.selmetec.youla.models.AdapterItem): Boolean = itemsTheSame(item as AdapterItem)
        override fun contentsTheSame(item: com.selmetec.youla.models.AdapterItem): Boolean = contentsTheSame(item as AdapterItem)
    }

    /**
     * Content of a group-unarchive popup: a background image (-1 for none), title and message,
     * and after an unarchive request the count of products made available and whether any was.
     */
    @Parcelize
    data class GroupUnarchivePopupItem(
            val backgroundRes: Int,
            val title: String,
            val message: String,
            val availableCount: Int = 0,
            val isSuccess: Boolean = false
    ) : YAdapterItem(), Parcelable {
        fun hasBackgroundRes(): Boolean = backgroundRes != -1
        override fun itemsTheSame(item: AdapterItem): Boolean = item is GroupUnarchivePopupItem
    }

    /**
     * A category row. Title, icon and the "new" badge are read from the wrapped category; a
     * category without an icon URL has no icon.
     */
    data class Category(
            val category: com.selmetec.youla.models.category.Category
    ) : YAdapterItem() {
        val title: String get() = category.title.orEmpty()
        val icon: String? get() = category.iconUrl.takeIf { it.isNotEmpty() }
        val hasIcon: Boolean get() = icon != null
        val isNew: Boolean get() = category.isNewLabel
        override fun itemsTheSame(item: AdapterItem): Boolean = item is Category && item.category.id == category.id
    }

    /**
     * One photo slot of a portfolio gallery. image is null for an empty slot of an editable
     * gallery; position is the slot index, and progressInfo the upload progress while it runs.
     */
    data class PortfolioGalleryPhoto(
            val portfolioId: String,
            val image: com.selmetec.youla.models.FeatureImage?,
            val isEditable: Boolean,
            val progressInfo: com.selmetec.youla.models.ProgressInfo?,
            val position: Int
    ) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean =
                item is PortfolioGalleryPhoto && item.portfolioId == portfolioId && item.position == position
        override fun shouldCompareContents(): Boolean = true
    }

    /**
     * The photos of one portfolio, in slot order.
     */
    data class PortfolioGallery(
            val portfolioId: String,
            val images: List<PortfolioGalleryPhoto>
    ) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is PortfolioGallery && item.portfolioId == portfolioId
        override fun shouldCompareContents(): Boolean = true
    }

    /**
     * A portfolio row of the portfolio list; its title is the category name.
     */
    data class ListPortfolio(
            val id: String,
            val categoryId: String,
            val gallery: PortfolioGallery,
            val categoryName: String
    ) : YAdapterItem() {
        val title: String get() = categoryName
        override fun itemsTheSame(item: AdapterItem): Boolean = item is ListPortfolio && item.id == id
        override fun shouldCompareContents(): Boolean = true
    }

    /**
     * A whole portfolio on its own screen: gallery, title and the description built from its
     * fields.
     */
    data class FullPortfolio(
            val id: String,
            val gallery: PortfolioGallery,
            val title: String,
            val description: CharSequence
    ) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is FullPortfolio && item.id == id
        override fun shouldCompareContents(): Boolean = true
    }

    /**
     * A horizontal product strip of the home feed. Identity is the carousel id, so a changed title
     * or product list updates the same row.
     */
    data class CarouselItem(
            val title: String,
            val canShowMenu: Boolean,
            val canShowMore: Boolean,
            val productList: List<YAdapterItem>,
            val carouselMeta: CarouselMeta
    ) : YAdapterItem() {
        override val meta: CarouselMeta get() = carouselMeta
        override fun itemsTheSame(item: AdapterItem): Boolean = item is CarouselItem && item.carouselMeta.id == carouselMeta.id
        override fun shouldCompareContents(): Boolean = true

        fun hasOnlyEmptyItems(): Boolean = productList.all { it is EmptyItem }
    }

    /**
     * The last tile of a carousel that opens its whole feed.
     */
    class CarouselShowMoreItem(
            val text: String,
            val backgroundRes: Int,
            override val meta: CarouselMeta
    ) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is CarouselShowMoreItem
    }

    /**
     * The carousels that stand at one position of the feed.
     */
    data class CarouselGroupItem(
            val position: Int,
            val carousels: List<CarouselItem>
    ) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is CarouselGroupItem && item.position == position
    }

    /**
     * The strip of bundles; any two count as the same row.
     */
    data class BundlesItem(
            val bundles: List<BundleEntity>,
            override val meta: com.selmetec.youla.models.list.AdapterItemMeta = YAdapterItemMeta.EmptyMeta
    ) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is BundlesItem
        override fun shouldCompareContents(): Boolean = true
    }

    /**
     * A followed seller with a strip of the seller's products. Identity is the owner id.
     */
    data class SubscriptionsGroupItem(
            val title: String,
            val imageUrl: String,
            val ratingMark: Float,
            val ratingMarkCnt: Int,
            val isVerify: Boolean,
            // Product tiles and the closing show-more tile.
            val productList: List<com.selmetec.youla.models.AdapterItem>,
            val subscriptionMeta: ListItemMeta.SubscriptionGroupMeta
    ) : YAdapterItem() {
        override val meta: com.selmetec.youla.models.list.AdapterItemMeta get() = subscriptionMeta
        override fun itemsTheSame(item: AdapterItem): Boolean =
                item is SubscriptionsGroupItem && item.subscriptionMeta.ownerId == subscriptionMeta.ownerId
        override fun shouldCompareContents(): Boolean = true
    }

    /**
     * The row with the feed's location; any two count as the same row.
     */
    data class FeedLocation(
            val showLabel: Boolean = true,
            val isFilterable: Boolean = false,
            val marginDecoration: Decorations.Margins = Decorations.Margins(top = 4.dpToPx, bottom = 0)
    ) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is FeedLocation
        override fun shouldCompareContents(): Boolean = true
    }

    /**
     * A promotion card of the feed.
     */
    class CardPromotionItem(override val meta: ListItemMeta.CardPromotionItemMeta) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean =
                item is CardPromotionItem && item.meta.promotion == meta.promotion
    }

    /**
     * A credit offer of the product page: a native card or a banner, with the pixels and link of
     * its meta.
     */
    sealed class CreditButtonItem(override val meta: ListItemMeta.CreditButtonMeta) : YAdapterItem()

    class CreditButtonNativeItem(
            val title: String,
            val body: String,
            val icon: String,
            meta: ListItemMeta.CreditButtonMeta
    ) : CreditButtonItem(meta) {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is CreditButtonNativeItem
    }

    class CreditButtonBannerItem(
            val url: String,
            meta: ListItemMeta.CreditButtonMeta
    ) : CreditButtonItem(meta) {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is CreditButtonBannerItem
    }

    /**
     * A seller card of a recommendation carousel. Identity is the seller of the meta.
     */
    data class RecommendedSellerItem(
            val imageUrl: String?,
            val ownerImageUrl: String,
            val name: String,
            val isVerify: Boolean,
            val isSubscribe: Boolean,
            val ratingMark: Float,
            val ratingMarkCnt: Int,
            override val meta: ListItemMeta.RecommendedSellerMeta
    ) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean =
                item is RecommendedSellerItem && item.meta.ownerId == meta.ownerId
        override fun shouldCompareContents(): Boolean = true
    }

    /**
     * A similar product under a chat: card fields, labels, distance badge, favorite state and the
     * send button action. Identity is the product id.
     */
    data class ChatSimilarProductItem(
            val name: String,
            val imageUrl: String,
            val price: String,
            val oldPrice: String?,
            val discountBadgePrice: String?,
            val description: String?,
            val labels: List<Label>,
            val badge: Badge,
            val showPayment: Boolean,
            val showVerified: Boolean,
            val action: Action,
            val favInfo: FavoriteInfo,
            override val meta: ListItemMeta.ProductMeta.ChatSimilar
    ) : YAdapterItem() {
        val id: String get() = meta.productId

        fun copyWithFavInfo(newInfo: FavoriteInfo): ChatSimilarProductItem = copy(favInfo = newInfo)

        override fun itemsTheSame(item: AdapterItem): Boolean = item is ChatSimilarProductItem && item.id == id
        override fun shouldCompareContents(): Boolean = true

        /**
         * What the send button does for the product: 0 offers to write, 1 means the message is
         * sent, which is final.
         */
        data class Action(@SerializedName("id") val id: Int) {
            val isFinal: Boolean get() = id == ACTION_SENT

            @get:StringRes
            val text: Int get() = if (isFinal) AppR.string.message_send else AppR.string.product_write

            companion object {
                const val ACTION_SENT = 1
            }
        }
    }

    /**
     * The product page's delivery switch block: text and link of the on and off states, the logo
     * drawable and its tint colour for each state. Only one such block stands on a page.
     */
    data class DeliveryBlockItem(
        val switchOnText: android.text.SpannableStringBuilder? = null,
        val switchOffText: android.text.SpannableStringBuilder? = null,
        val linkOn: Pair<String, String> = Pair("", ""),
        val linkOff: Pair<String, String> = Pair("", ""),
        val isVisible: Boolean = false,
        val isBlocked: Boolean = false,
        val isChecked: Boolean = false,
        @ColorRes val switchOnLogoColor: Int = 0,
        @ColorRes val switchOffLogoColor: Int = 0,
        @androidx.annotation.DrawableRes val switchOnDrawable: Int = 0,
        @androidx.annotation.DrawableRes val switchOffDrawable: Int = 0
    ) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is DeliveryBlockItem
    }

    /**
     * An archived product in the group unarchive list; checked marks it for unarchiving.
     * Identity is the product id.
     */
    data class ProductArchiveItem(
            val id: String,
            val name: String,
            val picUrl: String?,
            val price: String,
            val oldPrice: String,
            val discount: String,
            val badge: Badge,
            val checked: Boolean
    ) : YAdapterItem(), com.selmetec.youla.models.AdapterItem {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is ProductArchiveItem && item.id == id
        override fun shouldCompareContents(): Boolean = true

        // The group-unarchive list and its delegate are of the older item generation.
        override val meta: com.selmetec.youla.models.list.AdapterItemMeta get() = com.selmetec.youla.models.list.ITEM_META_EMPTY
        override fun contentsTheSame(item: AdapterItem): Boolean = this == item
        override fun itemsTheSame(item: com.selmetec.youla.models.AdapterItem): Boolean = itemsTheSame(item as AdapterItem)
        override fun contentsTheSame(item: com.selmetec.youla.models.AdapterItem): Boolean = contentsTheSame(item as AdapterItem)
    }

    /**
     * A feed slot kept for a native advert; the ad that fills it replaces the item.
     */
    data class AdvertPlacementItem(val id: Long) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is AdvertPlacementItem && item.id == id
    }

    /**
     * A search ads block for the query; index is the page number of the block.
     */
    data class AdSenseFShAdvertItem(val query: String, val index: Int) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is AdSenseFShAdvertItem && item.index == index
    }

    /**
     * The fast delivery switch row of the feed.
     */
    data class FastDelivery(val isDeliveryEnabled: Boolean) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is FastDelivery
        override fun shouldCompareContents(): Boolean = true
    }

    /**
     * Another product of the same seller, shown under the product page.
     */
    data class SellerSimilarProduct(val productEntity: ProductEntity) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean =
                item is SellerSimilarProduct && item.productEntity.id == productEntity.id
    }

    /**
     * A delivery way offered for an order; isSelected marks the chosen one.
     */
    data class SelectOrderDelivery(
            val delivery: com.selmetec.youla.models.delivery.Delivery,
            val isSelected: Boolean
    ) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean =
                item is SelectOrderDelivery && item.delivery == delivery
        override fun shouldCompareContents(): Boolean = true
    }


    /**
     * A promoted product card of the feed. isOwner marks the viewer's own product, whose action
     * button opens it instead of calling.
     */
    data class PromotedItem(
            val name: String,
            val id: Long,
            val price: String,
            val oldPrice: String?,
            val priceContentDesc: String?,
            val discountBadgePrice: String?,
            val imageUrl: String,
            val badge: Badge,
            val showPayment: Boolean,
            val showVerified: Boolean,
            val favInfo: FavoriteInfo,
            val isOwner: Boolean,
            val ownerActionText: String?,
            val ownerImageUrl: String,
            val ownerName: String,
            val ownerRatingMark: Float,
            val ownerIsVerified: Boolean,
            val datePublication: String,
            override val meta: ListItemMeta.ProductMeta
    ) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is PromotedItem && item.id == id
        override fun shouldCompareContents(): Boolean = true
    }

    /**
     * A promoted vacancy: the salary is shown under the price and the employer beside the owner.
     */
    data class PromotedVacancyItem(
            val name: String,
            val id: Long,
            val price: String,
            val priceDescription: String,
            val description: String,
            val address: String,
            val imageUrl: String,
            val favInfo: FavoriteInfo,
            val badge: Badge,
            val isOwner: Boolean,
            val ownerImageUrl: String,
            val ownerName: String,
            val ownerCompany: String,
            val ownerIsVerified: Boolean,
            val ownerActionText: String?,
            override val meta: ListItemMeta.ProductMeta
    ) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is PromotedVacancyItem && item.id == id
        override fun shouldCompareContents(): Boolean = true
    }

    /**
     * A promoted service with a row of images; images are the PromotedImageCardItem rows.
     */
    data class PromotedServiceItem(
            val name: String,
            val price: String,
            val message: String,
            val images: MutableList<com.selmetec.youla.models.AdapterItem>,
            val favInfo: FavoriteInfo,
            val isOwner: Boolean,
            val ownerImageUrl: String,
            val ownerName: String,
            val ownerRatingMark: Float,
            val ownerIsVerified: Boolean,
            val ownerActionText: String?,
            override val meta: ListItemMeta.ProductMeta
    ) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean =
                item is PromotedServiceItem && item.meta.productId() == meta.productId()
        override fun shouldCompareContents(): Boolean = true
    }

    /**
     * One image of a promoted service row. cornerType is "full", "start", "end" or "none".
     */
    data class PromotedImageCardItem(
            val imageUrl: String,
            val cornerType: String,
            val backgroundRes: Int,
            val hasBadgePremium: Boolean,
            val badge: Badge?
    ) : YAdapterItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is PromotedImageCardItem && item.imageUrl == imageUrl
    }
}
