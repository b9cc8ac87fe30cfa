/*
 * Defines the legacy set of screen events. Each event is an instance of a sealed subclass that
 * carries an integer id, and handlers branch on that id or on the subclass type, then read the
 * payload fields. Ids come from the ID companion in two ranges: fixed negative constants for order
 * and delivery actions, and a counter-built run of non-negative ids. A subclass that passes no id
 * keeps -404, which isUnknownEvent reports, so such events can only be told apart by type.
 * doIfLoading and Loading.show give typed access to the loading event.
 */
package com.selmetec.youla.presentation.events

import android.content.Intent
import com.selmetec.youla.data.model.bank_cards.CreditCardItem
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.domain.model.Baloon
import com.selmetec.youla.domain.model.CountersBadge
import com.selmetec.youla.presentation.activity.BaseActivity
import org.json.JSONObject

/**
 * The private constructor allows only the subclasses nested here; eventId defaults to -404, the
 * value isUnknownEvent tests for.
 */
sealed class LegacyYUIEvent private constructor(
        private val eventId: Int = -404
) : UIEvent {
    companion object ID {
        /**
         * Each Long literal converts to the same negative Int, so these ids stay clear of the
         * counter range below, which starts at 0; -16 and -20 are not assigned.
         */
        const val ORDER_TIMER_FINISH = -1L.toInt()
        const val ORDER_PAY_CLICK = -2L.toInt()
        const val ORDER_ACCEPT_TRANSFER = -3L.toInt()
        const val ORDER_PROLONG = -4L.toInt()
        const val ORDER_ON_ACCEPT_RECEIVE = -5L.toInt()
        const val ORDER_ON_OPEN_DISPUTE = -6L.toInt()
        const val ORDER_ON_DISPUTE_HISTORY = -7L.toInt()
        const val ORDER_PAYMENT_TRY_AGAIN = -8L.toInt()
        const val ORDER_PAYMENT_BIND_ANOTHER_CARD = -9L.toInt()
        const val ORDER_ON_LINK_CLICK = -10L.toInt()
        const val ORDER_ACCEPT = -11L.toInt()
        const val ORDER_CARDS_EVENT_ID = -12L.toInt()
        const val ORDER_ADD_NEW_CARD = -13L.toInt()
        const val ORDER_CHOOSE_CARD = -14L.toInt()
        const val ORDER_CLICK_CARD_EVENT_ID = -15L.toInt()
        const val ORDER_REVIEW_CLICK = -17L.toInt()
        const val OPEN_URL = -18L.toInt()
        const val CHOOSE_DELIVERY_EVENT_ID = -19L.toInt()
        const val DELIVERY_INFO = -21L.toInt()
        const val DELIVERY_RECEIVE_POINTS = -22L.toInt()
        const val ORDER_SHOW_DELIVERIES = -23L.toInt()
        /**
         * Running counter for the non-constant ids; each ++idBase below raises it by one before
         * its value is read.
         */
        private var idBase = 0;
        @JvmField
        //задаем не константой для того, чтобы можно было без опаски добавлять новые события
        //один раз инициализируем значение, с которого начинается отсчет всех событий на экране
        val ORDER_OPEN_DELIVERY_BOTTOM_SHEET = idBase
        /**
         * Every id from here is ++idBase plus the base 0, in declaration order:
         * DISCOUNT_PRODUCT_EVENT_ID is 1, RETRY 3, HYPERLINK_CLICK 7, LOADING 11 and
         * DELIVERY_PROMO 15. Inserting a line renumbers every id after it.
         */
        @JvmField
        val DISCOUNT_PRODUCT_EVENT_ID = ++idBase + ORDER_OPEN_DELIVERY_BOTTOM_SHEET
        @JvmField
        val DISCOUNT_INFO_BLOCK_EVENT_ID = ++idBase + ORDER_OPEN_DELIVERY_BOTTOM_SHEET
        @JvmField
        val RETRY = ++idBase + ORDER_OPEN_DELIVERY_BOTTOM_SHEET
        @JvmField
        val PROFILE_PAYMENT_EVENT_ID = ++idBase + ORDER_OPEN_DELIVERY_BOTTOM_SHEET
        @JvmField
        val FILTER_FAB_CLICK = ++idBase + ORDER_OPEN_DELIVERY_BOTTOM_SHEET
        @JvmField
        val TO_REALTY_MAP_CLICK = ++idBase + ORDER_OPEN_DELIVERY_BOTTOM_SHEET
        @JvmField
        val HYPERLINK_CLICK = ++idBase + ORDER_OPEN_DELIVERY_BOTTOM_SHEET
        @JvmField
        val DELIVERY_DATA_SAVE_CLICK = ++idBase + ORDER_OPEN_DELIVERY_BOTTOM_SHEET
        @JvmField
        val REFRESH = ++idBase + ORDER_OPEN_DELIVERY_BOTTOM_SHEET
        @JvmField
        val GONE = ++idBase + ORDER_OPEN_DELIVERY_BOTTOM_SHEET
        @JvmField
        val LOADING = ++idBase + ORDER_OPEN_DELIVERY_BOTTOM_SHEET
        @JvmField
        val BACK = ++idBase + ORDER_OPEN_DELIVERY_BOTTOM_SHEET
        @JvmField
        val DO_NOTHING = ++idBase + ORDER_OPEN_DELIVERY_BOTTOM_SHEET
        @JvmField
        val SEARCH_ADDRESS = ++idBase + ORDER_OPEN_DELIVERY_BOTTOM_SHEET
        @JvmField
        val DELIVERY_PROMO = ++idBase + ORDER_OPEN_DELIVERY_BOTTOM_SHEET

        /**
         * Companion members initialize in declaration order, so this runs after every property
         * above and leaves idBase at 16, one past DELIVERY_PROMO.
         */
        init {
            idBase += 1 // в последнем инклюде сложили и остановились
        }

        /**
         * Exposed as a static method for Java callers; it returns true for any event built without
         * an explicit id.
         */
        @JvmStatic
        fun isUnknownEvent(eventId: Int): Boolean = -404 == eventId
    }

    /**
     * Like CountersUpdate, ActivityResult and the ServiceRequestInfoBlock and
     * AddProductPromoBottomSheet families, this passes no id, so it reports -404 and consumers
     * must match it by type.
     */
    class FeedLoaderHidden(val isSuccess: Boolean) : LegacyYUIEvent()
    /**
     * Base and BaseParam accept any int, so one of them can share an id with a typed subclass;
     * BaseParam adds a single string payload.
     */
    class Base(id: Int) : LegacyYUIEvent(id)
    class BaseParam(id: Int, val param: String) : LegacyYUIEvent(id)
    data class OrderCardsItemsEvent(val items: List<CreditCardItem>) : LegacyYUIEvent(ID.ORDER_CARDS_EVENT_ID)
    /**
     * Fixed to LOADING (11); show turns the activity's full-screen loader on or off according to
     * isLoading.
     */
    class Loading(val isLoading: Boolean) : LegacyYUIEvent(ID.LOADING) {
        fun show(activity: BaseActivity) {
            if (isLoading) {
                activity.showFullScreenLoading()
            } else {
                activity.hideFullScreenLoading()
            }
        }
    }

    class CountersUpdate(val profileBadge: CountersBadge) : LegacyYUIEvent()

    /**
     * Click subclasses that name no id (ShowUserProfile, ResetCurrentFilter, PaymentCardClick)
     * fall back to -404.
     */
    sealed class Click private constructor(id: Int = -404) : LegacyYUIEvent(id) {
        class Hyperlink(
                val title: String = "",
                val url: String = ""
        ) : Click(HYPERLINK_CLICK)

        class ChooseDelivery(val delivery: Delivery) : Click(CHOOSE_DELIVERY_EVENT_ID)
        class DeliveryDataSave(val tag: String) : Click(DELIVERY_DATA_SAVE_CLICK)
        class AddNewCardClick() : Click(ORDER_ADD_NEW_CARD)
        data class CreditCardClick(val card: CreditCardItem): Click(ORDER_CLICK_CARD_EVENT_ID)
        class DiscountProductClick(val productId: String,
                                   val isChecked: Boolean,
                                   val isDiscountAvailable: Boolean) : Click(DISCOUNT_PRODUCT_EVENT_ID)

        class ShowUserProfile(
            val userId: String,
            val analyticsJson: JSONObject
        ) : Click()

        class ProfilePaymentClick(val fiscalUrl: String) : Click(PROFILE_PAYMENT_EVENT_ID)
        class ResetCurrentFilter(val baloon: Baloon?) : Click()
        data class PaymentCardClick(val isMoreClickType: Boolean,
                                    val cardId: String,
                                    val mask: String,
                                    val vendorNameWithMaskTitle: String,
                                    val isWithDrawal: Boolean,
                                    val isExpired: Boolean) : Click()
    }

    sealed class ServiceRequestInfoBlock : LegacyYUIEvent() {
        class Bind : ServiceRequestInfoBlock()
        class Click : ServiceRequestInfoBlock()
    }

    sealed class AddProductPromoBottomSheet : LegacyYUIEvent() {
        class Click : AddProductPromoBottomSheet()
    }

    @Deprecated(
        "Обновление фреймворка android",
        ReplaceWith("BaseUiEvent.Result<T>", "com.selmetec.youla.models.events")
    )
    class ActivityResult(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    ) : LegacyYUIEvent()

    /**
     * Runs block with this as receiver only when the event is Loading and does nothing for every
     * other subclass; inside this class, Loading means the nested LegacyYUIEvent.Loading, not the
     * top-level ServiceEvent of the same name.
     */
    inline fun doIfLoading(block: Loading.() -> Unit) {
        if (this is Loading) {
            block(this)
        }
    }

    /**
     * Read-only view of eventId, compared against the ID constants.
     */
    val id: Int get() = eventId
}
