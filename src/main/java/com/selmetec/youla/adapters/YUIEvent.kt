/*
 * Defines the closed set of UI event objects, each a YUIEvent subclass that carries its payload
 * and an integer id. Ids come from three places: consecutive numbers handed out by the ID
 * companion's shared counter in declaration order, hard-coded negative literals, or the default
 * -404, which isUnknownEvent treats as having no id. Many subclasses keep the -404 default and
 * some reuse the same companion id, so a consumer must tell events apart by type, for example with
 * a when over this sealed hierarchy, and not by id alone. Tap events form their own sealed Click
 * branch.
 */
package com.selmetec.youla.adapters

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem
import com.selmetec.youla.bottom_sheets.order.OrderBottomSheetItem
import com.selmetec.youla.chooseproduct.ChooseProductType
import com.selmetec.youla.filters.domain.model.Baloon
import com.selmetec.youla.image.ContentSource
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.models.CountersBadge
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.Portfolio
import com.selmetec.youla.models.StoriesSourceType
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.bank_cards.CreditCardItem
import com.selmetec.youla.models.category.Category as YCategory
import com.selmetec.youla.models.delivery.Delivery
import com.selmetec.youla.models.entity.BundleEntity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.entity.PromotionEntity
import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.presentation.model.CarouselMeta
import org.json.JSONObject
import java.io.File

/**
 * The id is fixed at construction and lives here, not in any subclass's primary constructor, so no
 * data-class subclass includes it in its generated equals, hashCode or toString.
 */
sealed class YUIEvent(val id: Int = -404) : UIEvent {

    /**
     * Calls block with this event as its receiver only when the event is a Loading; for every
     * other subtype it does nothing. For example, event.doIfLoading { show(activity) } toggles the
     * loader only for loading events.
     */
    fun doIfLoading(block: Loading.() -> Unit) {
        if (this is Loading) {
            block(this)
        }
    }

    companion object ID {
        /**
         * Private and advanced only by the initializers below, which run once when the class is
         * initialized. It has to stay above the first field that reads it.
         */
        private var count = 0

        @JvmField val ORDER_OPEN_DELIVERY_BOTTOM_SHEET: Int = count++
        @JvmField val DISCOUNT_PRODUCT_EVENT_ID: Int = count++
        @JvmField val DISCOUNT_INFO_BLOCK_EVENT_ID: Int = count++
        @JvmField val RETRY: Int = count++
        @JvmField val PROFILE_PAYMENT_EVENT_ID: Int =  count++
        @JvmField val FILTER_FAB_CLICK : Int = count++
        @JvmField val PRODUCT_CALL: Int = count++
        @JvmField val TO_REALTY_MAP_CLICK: Int = count++
        @JvmField val HYPERLINK_CLICK: Int = count++
        @JvmField val DELIVERY_DATA_SAVE_CLICK: Int = count++
        @JvmField val INIT: Int = count++
        @JvmField val DESTROY: Int = count++
        @JvmField val START_SCROLL: Int = count++
        @JvmField val STOP_SCROLL: Int = count++
        @JvmField val REFRESH: Int = count++
        @JvmField val GONE: Int = count++
        @JvmField val ADVERT_REFRESH: Int = count++
        @JvmField val RETRY_SNACKBAR: Int = count++
        @JvmField val RESUME: Int = count++
        @JvmField val CATEGORIES_BOTTOM_SHEET_CLICK: Int = count++
        @JvmField val LOADING: Int = count++
        @JvmField val PROFILE: Int = count++
        @JvmField val BACK: Int = count++
        @JvmField val DEBUG_UI_TEST: Int = count++
        @JvmField val RESET_ALL_FILTERS_EVENT_ID: Int = count++
        @JvmField val DO_NOTHING: Int = count++
        @JvmField val TOP_SCROLL: Int = count++
        @JvmField val SEARCH_ADDRESS: Int = count++
        @JvmField val DELIVERY_PROMO: Int = count++
        @JvmField val PORTFOLIO_GALLERY_PHOTO_CLICK: Int = count++
        @JvmField val PORTFOLIO_FIELD_CLICK: Int = count++
        @JvmField val PORTFOLIO_FIELD_DATA_CLICK: Int = count++
        @JvmField val PORTFOLIO_MORE_CLICK: Int = count++
        @JvmField val PORTFOLIO_ADD_CLICK: Int = count++
        @JvmField val PORTFOLIO_GALLERY_CLICK: Int = count++
        @JvmField val PORTFOLIO_BLOCKED_DIALOG_OK_CLICK: Int = count++
        @JvmField val PORTFOLIO_CLICK: Int = count++
        @JvmField val MAIN_TAB_EVENT_ID: Int = count++
        @JvmField val SEARCH_TAB_EVENT_ID: Int = count++
        @JvmField val ADD_PRODUCT_TAB_EVENT_ID: Int = count++
        @JvmField val ADD_PRODUCT_TAB_PROMO_EVENT_ID: Int = count++
        @JvmField val CHAT_TAB_EVENT_ID: Int = count++
        @JvmField val FAV_TAB_EVENT_ID: Int = count++
        @JvmField val LOAD_MORE: Int = count++
        @JvmField val CLOSE: Int = count++
        @JvmField val PROGRESS_COMPLETED: Int = count++
        @JvmField val APP_SETTING: Int = count++
        @JvmField val START: Int = count++

        // one id is skipped between START and RECYCLED
        init {
            // START takes 47 and leaves count at 48. This step moves count to 49, so RECYCLED gets
            // 49 and no field in this companion gets 48.
            count++
        }

        @JvmField val RECYCLED: Int = count++
        @JvmField val FAILED_TO_RECYCLE: Int = count++
        @JvmField val PAUSE: Int = count++
        @JvmField val BECOME_USER_VISIBLE: Int = count++
        @JvmField val BECOME_USER_INVISIBLE: Int = count++
        @JvmField val MORE: Int = count++
        @JvmField val SUBSCRIBE_CLICK: Int = count++

        @JvmField val NEXT: Int = count++
        @JvmField val DOWN: Int = count++
        @JvmField val PREV: Int = count++
        @JvmField val SWIPE_UP: Int = count++
        @JvmField val UP: Int = count++

        @JvmField val TRANSITION_END: Int = count++
        @JvmField val STORY_OWNER_CLICK: Int = count++
        @JvmField val STORY_ACTION_CLICK: Int = count++
        @JvmField val NEXT_STORY_GROUP: Int = count++
        @JvmField val PREV_STORY_GROUP: Int = count++

        @JvmField val CREATE_STORY_ATTACH_CLICK: Int = count++
        @JvmField val CREATE_STORY_BUBBLE_CLICK: Int = count++
        @JvmField val CREATE_STORY_CONTENT_WAS_SHOWN: Int = count++
        @JvmField val CREATE_STORY_BACKGROUND_WAS_SHOWN: Int = count++
        @JvmField val CREATE_STORY_MUTE_CLICK: Int = count++

        @JvmField val STORIES_PAY_CLICK: Int = count++
        @JvmField val STORIES_DETAILS_CLICK: Int = count++
        @JvmField val STORIES_SUBSCRIBE_ANIMATION_END: Int = count++
        @JvmField val ADD_STORY_CLICK: Int = count++
        @JvmField val STORY_RESET_PROGRESS: Int = count++
        @JvmField val EXTERNAL_PROMOCODES_OPEN: Int = count++
        @JvmField val RECOGNIZE_CLICK: Int = count++
        @JvmField val IMAGE_PICKER_ERROR: Int = count++
        @JvmField val IMAGE_PICKER_CANCEL: Int = count++

        @JvmStatic fun isUnknownEvent(eventId: Int) = -404 == eventId
    }

    /**
     * Carries nothing but an id, so a consumer can identify it only through that id. BaseParam
     * adds one string to it.
     */
    class Base(id: Int) : YUIEvent(id)

    class BaseParam(id: Int, val param: String) : YUIEvent(id)

    /**
     * Subclasses that pass no id, such as ProductClick or BundleClick, report -404 and are
     * recognised only by their type.
     */
    sealed class Click(id: Int = -404) : YUIEvent(id) {
        class Tab(id: Int) : Click(id)
        class ProductClick(val meta: com.selmetec.youla.models.list.YAdapterItemMeta.ProductMeta) : Click()
        class FavoriteProductClick(
                private val favorite: Boolean,
                val meta: com.selmetec.youla.models.list.YAdapterItemMeta.ProductMeta
        ) : Click() {
            /**
             * The flag is private, so this getter is the only way to read it.
             */
            fun isFavorite(): Boolean = favorite
        }
        /**
         * Uses the literal -19. This and the other negative literals (-20, -15, -13, -12, -16) sit
         * below the counter's range, so none can equal a companion id.
         */
        class ChooseDelivery(
                val delivery: Delivery
        ) : Click(-19)

        class DiscountProductClick(
                val productId: String,
                val isChecked: Boolean
        ) : Click(DISCOUNT_PRODUCT_EVENT_ID)

        class ChooseProductClick(
                val chooseProductItem: YAdapterItem.ChooseProductItem
        ) : Click()

        class ProfilePaymentClick(
                val fiscalUrl: String
        ) : Click(PROFILE_PAYMENT_EVENT_ID)

        class BundleClick(
                val bundle: BundleEntity,
                val view: View
        ) : Click()

        class ResetCurrentFilter(
                val baloon: Baloon?
        ) : Click()

        class CarouselHide(
                val item: CarouselMeta
        ) : Click()

        class Hyperlink(
                val title: String = "",
                val url: String = ""
        ) : Click(YUIEvent.HYPERLINK_CLICK)

        class DeliveryDataSave(
                val tag: String
        ) : Click(YUIEvent.DELIVERY_DATA_SAVE_CLICK)

        class CarouselAction(
                val item: CarouselMeta,
                val source: SourceScreen
        ) : Click()

        class ShowUserProfile(
                val userId: String,
                val analyticsJson: JSONObject
        ) : Click()

        class SubscriptionShowProfile(val ownerId: String, private val source: SourceScreen) : Click()

        class ProductCallClick(val productId: String) : Click(PRODUCT_CALL)

        class ProductRespondClick(val productId: String, val message: String) : Click()

        /**
         * Generated equality compares only category, so two taps on equal categories are equal
         * events.
         */
        data class Category(
                val category: YCategory
        ) : Click()

        data class PaymentCardClick(
                val isMoreClickType: Boolean,
                val cardId: String,
                val mask: String,
                val vendorNameWithMaskTitle: String,
                val isWithDrawal: Boolean,
                val isExpired: Boolean
        ) : Click()

        data class UpdateDeliveryData(
                val delivery: Delivery,
                val param: String
        ) : Click(-20)

        data class CreditCardClick(
                val card: CreditCardItem
        ) : Click(-15)

        class AddNewCardClick : Click(-13)

        class SubscribeClick(val user: LocalUser, val sourceScreen: String, val productId: String) : Click()
        class UnsubscribeShowDialog(val user: LocalUser): Click()
        class UnsubscribeClick(val userId: String): Click()

        /** A tap on one of the seller's other products; carries the product the row showed. */
        class SellerSimilarClick(val productEntity: com.selmetec.youla.data.model.product.ProductEntity) : Click()

        /** A tap on a search suggestion row (iconClick false) or on its icon (iconClick true). */
        class SearchClick(val suggestion: com.selmetec.youla.filters.data.model.SearchSuggestion, val iconClick: Boolean) : Click()

        /**
         * photo may be null, and position is carried as given.
         */
        data class PortfolioGalleryPhotoClick(
                val portfolioId: String,
                val photo: FeatureImage?,
                val position: Int
        ) : Click(PORTFOLIO_GALLERY_PHOTO_CLICK)

        data class PortfolioFieldClick(
                val field: Portfolio.Field
        ) : Click(PORTFOLIO_FIELD_CLICK)

        data class PortfolioFieldValueClick(
                val value: Portfolio.Value
        ) : Click(PORTFOLIO_FIELD_DATA_CLICK)

        data class ActionsBottomSheetClick(
                val action: ActionsBottomSheetItem
        ) : Click()

        data class PortfolioClick(
                val categoryId: String,
                val categoryName: String
        ) : Click(PORTFOLIO_CLICK)

        data class PortfolioOptionsClick(
                val categoryId: String,
                val categoryName: String
        ) : Click(PORTFOLIO_MORE_CLICK)

        data class CategoryBottomSheetClick(
                val category: YCategory
        ) : Click(CATEGORIES_BOTTOM_SHEET_CLICK)

        /**
         * Even though portfolioId is private, the data class still uses it in equals, hashCode and
         * toString.
         */
        data class PortfolioGalleryClick(
                private val portfolioId: String
        ) : Click(PORTFOLIO_GALLERY_CLICK)

        /**
         * The no-argument constructor leaves isChecked false. Callers outside the class hierarchy
         * must use the public constructor, and the private setter keeps the flag fixed after
         * construction.
         */
        class FastDeliveryClick protected constructor() : Click() {
            var isChecked: Boolean = false
                private set

            constructor(isChecked: Boolean) : this() {
                this.isChecked = isChecked
            }

            // Two instances are equal exactly when their isChecked values match, regardless of
            // identity.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is FastDeliveryClick && isChecked == other.isChecked
            }

            // Returns 1 for true and 0 for false, which agrees with equals, since equal events
            // always share the same flag.
            override fun hashCode(): Int = if (isChecked) 1 else 0

            override fun toString(): String = "FastDeliveryClick(isChecked=$isChecked)"
        }
    }

    class FeedLoaderHidden(val isSuccess: Boolean) : YUIEvent()

    class NativeAdvertEvent(
            val nativeAd: INativeAd?,
            val action: Int,
            productId: String? = null
    ) : YUIEvent()

    class RecycleNativeAdvert(val nativeAd: INativeAd) : YUIEvent()

    class CountersUpdate(val badge: CountersBadge) : YUIEvent()

    /**
     * Uses the companion id LOADING, so it can be matched either by type or by id.
     */
    class Loading(
            val isLoading: Boolean
    ) : YUIEvent(LOADING) {
        /**
         * Shows the activity's full-screen loader when isLoading is true and hides it otherwise.
         * Calling it twice with the same value just repeats the same call.
         */
        fun show(a: YActivity) {
            if (isLoading) a.showFullScreenLoading()
            else a.hideFullScreenLoading()
        }
    }

    /**
     * Uses the literal -12, which is outside the counter's range. Equality compares the whole list
     * of items.
     */
    data class OrderCardsItemsEvent(
            val items: List<CreditCardItem>
    ) : YUIEvent(-12)

    class OrderOpenDeliveryBottomSheet(
            val items: List<OrderBottomSheetItem>,
            val deliveries: List<Delivery>
    ) : YUIEvent(ORDER_OPEN_DELIVERY_BOTTOM_SHEET)

    /**
     * Uses the literal -16. The private orderId still takes part in equality, so two events for
     * the same chat but different orders are not equal.
     */
    data class ChatEvent(
            val chat: ChatEntity,
            private val orderId: String
    ) : YUIEvent(-16)

    data class ProductPageBecomeVisible(
            val product: ProductEntity,
            val isMyProduct: Boolean
    ) : YUIEvent()

    /**
     * Reuses INIT, so a consumer that compares only ids cannot tell this event from Base(INIT).
     */
    data class PortfolioSettingsCreated(val categoryId: String) : YUIEvent(INIT)

    /**
     * position is nullable, so a consumer has to handle the no-position case separately from a
     * real index.
     */
    data class LocalImagesPicked(val position: Int?, val images: List<File>) : YUIEvent()

    class NativeAdProductShow : YUIEvent()
    class NativeAdProductHide : YUIEvent()
    /**
     * Every field except startWithTransition is nullable, so consumers must handle events that
     * name no group, user, source or search.
     */
    data class StoriesActivityCreated(
            val groupId: String?,
            val userId: String?,
            val storiesSourceType: StoriesSourceType?,
            val startWithTransition: Boolean,
            val searchId: String?
    ) : YUIEvent()

    data class StoriesPageChanged(
            val pos: Int,
            val groupId: String
    ) : YUIEvent()

    data class StoryGroupFragmentCreated(val groupId: String?, val isVisibleForUser: Boolean, val appearWithTransition: Boolean) : YUIEvent()
    data class StoryProgressChanged(val progress: Float) : YUIEvent()
    /**
     * The private isFirstTime is part of equality, so a first load and a repeat load of the same
     * story compare as different events. The same holds for the two classes that follow.
     */
    data class StoryContentStartLoading(val storyId: String, private val isFirstTime: Boolean) : YUIEvent()
    data class StoryContentLoaded(val storyId: String, private val isFirstTime: Boolean) : YUIEvent()
    data class StoryContentLoadError(val error: Throwable, val storyId: String, private val isFirstTime: Boolean) : YUIEvent()
    data class StoryContentDestroyed(val storyId: String) : YUIEvent()
    data class CreateStoryActivityCreated(val contentSource: ContentSource, val savedState: Bundle?) : YUIEvent()
    data class StoryPreviewsExitSharingCallback(val names: List<String>?, val sharedElements: Map<String, View>?) : YUIEvent()
    data class StoriesPagerSelectedGroupIdChanged(val groupId: String?) : YUIEvent()
    data class StoryNeedOpenCreationChanged(val needOpenCreation: Boolean) : YUIEvent()
    data class StoryPreviewsBind(val needOpenCreation: Boolean) : YUIEvent()
    /**
     * Only storyId is required. If omitted, groupId, ownerId and productId default to null and
     * order defaults to 0.
     */
    data class StoryPlayingStarted(val storyId: String, val groupId: String? = null, val order: Int = 0, val ownerId: String? = null, val productId: String? = null) : YUIEvent()
    data class StoriesPayCreated(val searchId: String?) : YUIEvent()

    /**
     * A plain class, so two results with the same codes and data are equal only if they are the
     * same instance. data may be null.
     */
    class ActivityResult(
            val requestCode: Int,
            val resultCode: Int,
            val data: Intent?
    ) : YUIEvent()

    data class SaveState(val bundle: Bundle) : YUIEvent()

    data class ChooseProductActivityCreated(val type: ChooseProductType) : YUIEvent()

    /**
     * Carries a single offset that may be either horizontal or vertical; the event itself does not
     * record which axis it is.
     */
    data class ScrollChanged(val newXorY: Float) : YUIEvent()

    data class ChatSimilarPageChanged(val position: Int) : YUIEvent()

    class ShowPromotionInfo(
        val promotion: PromotionEntity
    ) : YUIEvent()

    data class WindowFocusChanged(val hasFocus: Boolean) : YUIEvent()

    /**
     * The private viewId still drives equality, so detach events for the same view id compare
     * equal.
     */
    data class ViewDetached(private val viewId: Int) : YUIEvent()
}
