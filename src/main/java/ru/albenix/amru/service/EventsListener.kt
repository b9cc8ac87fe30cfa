/*
 * Gives the host a single callback for events, each named by an EventType constant plus an
 * optional map of string payload values. The companion's constants are the keys for that map, so
 * sender and listener must use the same ones. A listener that reads a key the sender never put
 * gets null from the map. SentAnalyticsType lists analytics destinations as a separate enum.
 */
package ru.albenix.amru.service

interface EventsListener {

    /**
     * The payload defaults to an empty map, so callers with nothing to attach can pass only the
     * type. Every value is a string, so the sender must turn numbers or flags into text.
     */
    fun onNewEvent(type: EventType, payload: Map<String, String> = emptyMap())

    enum class EventType {
        ADDED_TO_FAVORITE,
        REMOVED_FROM_FAVORITE,
        REPUBLISH_COMPLETED,
        EDIT_ADVERT_COMPLETED,
        PUBLICATION_COMPLETED,
        REMOVED_FROM_PUBLICATION,
        MODULE_CLOSED,
        PRODUCT_SELECTED,
        CHANGE_CATEGORY_CALLED,
        COPY_PRODUCT_LINK,
        SHARE_PRODUCT,
        YOULA_PROFILE_CALLED,
        SENT_ANALYTICS,
        OPEN_CHAT,
        FILTER_SETTINGS_APPLIED,
        FILTER_SETTINGS_RESET,
    }

    enum class SentAnalyticsType {
        FIREBASE,
        CRASHLYTICS,
        APPS_FLYER,
        YOULA,
        MY_TRACKER,
        DORSALIN,
    }

    /**
     * Every value below is distinct, so putting several of these keys into one payload map never
     * overwrites another entry.
     */
    companion object {
        const val SCREEN_NAME = "screenName"
        const val CALL_FROM_FULLSCREEN = "fullscreen"
        const val PRODUCT_ID = "product_id"
        const val ADVERT_ID = "advert_id"
        const val PROMOTION_DATA = "promotion_data"
        const val IS_PUBLISH_SUCCESS = "is_publish_success"
        const val YOULA_PROFILE_ID = "youla_profile_id"
        const val CATEGORY = "category"
        const val ANALYTICS_TYPE = "analytics_type"
        const val EVENT = "event"
        const val MESSAGE = "message"
        const val ENTRY_POINT = "entry_point"
        const val SUB_CATEGORY = "sub_category"

        // dorsalin fields
        const val DORSALIN_EVENT = "dorsalin_event_name"
        /**
         * Only the constant names carry the DORSALIN_ prefix; the values do not. For example,
         * DORSALIN_SKU is "sku" and DORSALIN_DESCRIPTION is "description".
         */
        const val DORSALIN_SKU = "sku"
        const val DORSALIN_ITEM_NAME = "item_name"
        const val DORSALIN_ITEM_PRICE = "item_price"
        const val DORSALIN_CATEGORY_1_ID = "category_1_id"
        const val DORSALIN_CATEGORY_2_ID = "category_2_id"
        const val DORSALIN_CATEGORY_1_NAME = "category_1_name"
        const val DORSALIN_CATEGORY_2_NAME = "category_2_name"
        const val DORSALIN_DESCRIPTION = "description"
        const val DORSALIN_SELLER_CITY = "seller_city"
        const val DORSALIN_ADDRESS = "address"
        const val DORSALIN_SELLER_ID = "seller_id"
        const val DORSALIN_SELLER_RATING = "seller_rating"
    }
}
