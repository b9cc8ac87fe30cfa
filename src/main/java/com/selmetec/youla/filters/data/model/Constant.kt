/*
 * Gathers shared filter constants in one object: widget type strings compared against a field's
 * widget, -1 sentinels for unset numbers, numeric ids for filter rows, sort and publish-period
 * codes, radius and date defaults, and payload keys. Only the payload keys are computed;
 * everything else is a fixed literal.
 */
package com.selmetec.youla.filters.data.model

import com.selmetec.youla.utils.CounterID

object Constant {
    /**
     * Widget names are matched by exact string, so their spelling must agree with the widget
     * values that fields carry.
     */
    const val WIDGET_CHECKBOX = "checkbox"

    const val WIDGET_DESCRIPTION = "description"

    const val WIDGET_ADDRESS = "address"
    const val WIDGET_FIELD = "field"
    const val WIDGET_GROUP = "group"
    const val WIDGET_HYPERLINK = "hyperlink"
    const val WIDGET_IMAGES_20 = "images_20"
    const val WIDGET_INPUT = "input"
    const val WIDGET_INPUT_FLOAT = "input_float"

    const val WIDGET_INPUT_INT = "input_int"
    const val WIDGET_INPUT_TEXT = "input_text"
    const val WIDGET_PRICE = "price"
    const val WIDGET_PROFILE_DATA = "profile_data"
    const val WIDGET_RANGE_INT = "range_int"
    const val WIDGET_RANGE_DATE = "range_date"
    const val WIDGET_SECTION = "section"
    const val WIDGET_SELECT = "select"
    const val WIDGET_SELECT_EXT = "select_ext"
    const val WIDGET_TEXT_LARGE = "text_large"
    const val WIDGET_TEXT_AREA = "text_area"
    const val WIDGET_TEXT_SMALL = "text_small"
    const val WIDGET_TEXT_WITH_POPUP = "text_with_popup"
    const val WIDGET_YEAR = "year"

    const val WIDGET_YEAR_SELECT = "year_select"
    /**
     * NO_VALUE marks an unset range bound; the range mapper skips any bound equal to it and drops
     * a range whose bounds are both unset, so a real bound of -1 cannot be shown.
     */
    val NO_VALUE: Long = -1
    val NO_VALUE_DOUBLE: Double = -1.0
    val NO_VALUE_INT: Int = -1


    /**
     * Filter row ids run from 0 to 15 with no repeats.
     */
    val ID_SEARCH = 0
    val ID_LOCATION = 1
    val ID_DISTANCE = 2
    val ID_PRICE = 3
    val ID_DATE = 4
    val ID_CATEGORY = 5
    val ID_ADD_FIELD = 6
    val ID_SORT = 7
    val ID_ONLY_SUBSCRIPTIONS = 8
    val ID_ONLY_SAFE_PAYMENT = 9
    val ID_ONLY_DELIVERY = 10
    val ID_ONLY_DISCOUNT = 11
    val ID_ONLY_FREE_DELIVERY = 12
    val ID_PROMO_CAMPAIGN_MODE = 13
    val ID_SALARY = 14
    val ID_STORE_MODE = 15

    @JvmField val SORT_TYPE_DEFAULT = 0
    @JvmField val SORT_TYPE_DISTANCE = 1
    @JvmField val SORT_TYPE_PRICE = 2
    @JvmField val SORT_TYPE_NEW = 3

    /**
     * Directional sort codes continue from 4, after the four basic sort types.
     */
    val SORT_TYPE_DATE_CREATED_ASC = 4
    val SORT_TYPE_DATE_CREATED_DESC = 5
    val SORT_TYPE_PRICE_ASC = 6
    val SORT_TYPE_PRICE_DESC = 7

    val PUBLISH_24H = 0
    val PUBLISH_7D = 1
    val PUBLISH_DEFAULT = 2

    val DEFAULT_RADIUS = 50
    val DEFAULT_DATE = 0L
    val DEFAULT_PRICE = -1L
    /**
     * UNLIMITED_RADIUS and MIN_RADIUS share the value 0, so a radius of 0 cannot be told apart by
     * value alone.
     */
    val UNLIMITED_RADIUS = 0
    val MIN_RADIUS = 0

    val STORE_DEFAULT_RADIUS = 0

    val FILTER_FIELD_PHOTOS_SPAN_COUNT = 2

    val SEARCH_TYPE_DEFAULT = "default"
    val SEARCH_TYPE_CATEGORY = "category"
    val SEARCH_TYPE_CUSTOM = "search_or_filter"

    /**
     * Intervals are in seconds: 24*60*60 gives 86400 for one day, and times 7 gives 604800 for a
     * week.
     */
    val DATE_INTERVAL_24H = 24 * 60 * 60L
    val DATE_INTERVAL_7D = 24 * 60 * 60L * 7
    val DATE_INTERVAL_DEFAULT = 0L

    val WIDGET_DATA_TYPE_STRING = "string"
    val WIDGET_DATA_TYPE_FLOAT = "float"
    val WIDGET_DATA_TYPE_INT = "int"

    val DATA_SOURCE_USER_NAME = "user_name"
    val DATA_SOURCE_USER_PHONE = "user_phone"

    val MASK_USER_PHONE = "+* (***) *** ** **"


    val DEFAULT_SEARCH_REQUEST = ""
    val FILTER_DEFAULT_DATE = 0L
    val INIT_EMITS_COUNT = 1L


    @JvmField val SLUG_REALTY_PARENT = "nedvijimost"

    /**
     * Each payload key is taken from CounterID.getNext when this object is first initialized, in
     * declaration order, so its number is not fixed in source; compare against these fields rather
     * than literals.
     */
    @JvmField val PAYLOAD_CATEGORY = CounterID.getNext()
    @JvmField val PAYLOAD_FEED_VIEW = CounterID.getNext()

    @JvmField val PAYLOAD_LOCATION_RADIUS = CounterID.getNext()
    @JvmField val PAYLOAD_PICKER = CounterID.getNext()
    @JvmField val PAYLOAD_SWITCH = CounterID.getNext()
    @JvmField val PAYLOAD_COAST_RANGE = CounterID.getNext()
    @JvmField val PAYLOAD_SALARY_RANGE = CounterID.getNext()
    @JvmField val PAYLOAD_SALARY_TYPE = CounterID.getNext()

    @JvmField val PAYLOAD_REALTY_CITY = CounterID.getNext()
    @JvmField val PAYLOAD_REALTY_ADDRESS = CounterID.getNext()
    @JvmField val PAYLOAD_REALTY_RADIUS = CounterID.getNext()
    @JvmField val PAYLOAD_LOCATION = CounterID.getNext()


    @JvmField val PAYLOAD_FIELD_RANGE_INT = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_SELECT = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_ADDRESS = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_INPUT = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_SELECT_EXT = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_PROFILE_DATA = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_TEXT_LARGE = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_TEXT_SMALL = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_PRICE = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_YEAR = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_PHOTOS = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_TEXT_AREA = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_CHECKBOX = CounterID.getNext()

    @JvmField val PAYLOAD_SUB_FIELD_PHOTO = CounterID.getNext()
}
