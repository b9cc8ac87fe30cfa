/*
 * Collects the constants shared by the filter code: payload ids, filter ids, search and sort
 * types, publish periods, sentinel values, widget type names and date intervals. Most are
 * compile-time constants. The PAYLOAD ids are instead assigned from CounterID when the object
 * first loads. Several differently named constants share a value, such as the -1 sentinels and the
 * zero radii, so comparing against one of them also matches the others.
 */
package com.selmetec.youla.filters.api.data.model

import com.selmetec.youla.utils.CounterID
import kotlin.jvm.JvmField

object Constant {
    /**
     * These two keys are plain strings and are compared by value wherever they are used.
     */
    const val DATA_SOURCE_USER_PHONE: String = "user_phone"
    const val DATA_SOURCE_USER_NAME: String = "user_name"

    const val MASK_USER_PHONE: String = "+* (***) *** ** **"
    const val SLUG_REALTY_PARENT: String = "nedvijimost"
    /**
     * These take values from CounterID.getNext() when Constant is first loaded, so they follow
     * declaration order and are not compile-time constants. Reordering changes their values, and
     * they cannot be used where a const is required.
     */
    @JvmField val PAYLOAD_CATEGORY: Int = CounterID.getNext()
    @JvmField val PAYLOAD_FEED_VIEW: Int = CounterID.getNext()
    @JvmField val PAYLOAD_LOCATION_RADIUS: Int = CounterID.getNext()
    @JvmField val PAYLOAD_PICKER: Int = CounterID.getNext()
    @JvmField val PAYLOAD_SWITCH: Int = CounterID.getNext()
    @JvmField val PAYLOAD_COAST_RANGE: Int = CounterID.getNext()
    @JvmField val PAYLOAD_SALARY_RANGE: Int = CounterID.getNext()
    @JvmField val PAYLOAD_SALARY_TYPE: Int = CounterID.getNext()
    @JvmField val PAYLOAD_REALTY_CITY: Int = CounterID.getNext()
    @JvmField val PAYLOAD_REALTY_ADDRESS: Int = CounterID.getNext()
    @JvmField val PAYLOAD_REALTY_RADIUS: Int = CounterID.getNext()
    @JvmField val PAYLOAD_LOCATION: Int = CounterID.getNext()

    @JvmField val PAYLOAD_FIELD_RANGE_INT: Int = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_SELECT: Int = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_ADDRESS: Int = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_INPUT: Int = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_SELECT_EXT: Int = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_PROFILE_DATA: Int = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_TEXT_LARGE: Int = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_TEXT_SMALL: Int = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_PRICE: Int = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_YEAR: Int = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_PHOTOS: Int = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_TEXT_AREA: Int = CounterID.getNext()
    @JvmField val PAYLOAD_FIELD_CHECKBOX: Int = CounterID.getNext()

    @JvmField val PAYLOAD_SUB_FIELD_PHOTO: Int = CounterID.getNext()

    /**
     * DEFAULT_DATE, FILTER_DEFAULT_DATE and DATE_INTERVAL_DEFAULT all equal 0, so a zero date
     * matches any of them.
     */
    const val DEFAULT_DATE: Long = 0L
    const val DEFAULT_SEARCH_REQUEST: String = ""
    const val FILTER_DEFAULT_DATE: Long = 0L
    const val DEFAULT_RADIUS: Int = 50

    /**
     * The ids run from 0 to 15 without gaps, so a new id needs a value not yet taken, such as 16.
     */
    const val ID_SEARCH: Int = 0
    const val ID_LOCATION: Int = 1
    const val ID_DISTANCE: Int = 2
    const val ID_PRICE: Int = 3
    const val ID_DATE: Int = 4
    const val ID_CATEGORY: Int = 5
    const val ID_ADD_FIELD: Int = 6
    const val ID_SORT: Int = 7
    const val ID_ONLY_SUBSCRIPTIONS: Int = 8
    const val ID_ONLY_SAFE_PAYMENT: Int = 9
    const val ID_ONLY_DELIVERY: Int = 10
    const val ID_ONLY_DISCOUNT: Int = 11
    const val ID_ONLY_FREE_DELIVERY = 12
    const val ID_PROMO_CAMPAIGN_MODE = 13
    const val ID_SALARY = 14
    const val ID_STORE_MODE = 15

    const val SEARCH_TYPE_DEFAULT: String = "default"
    const val SEARCH_TYPE_CUSTOM: String = "search_or_filter"
    const val SEARCH_TYPE_CATEGORY: String = "category"

    /**
     * Sort types run from 0 to 7.
     */
    const val SORT_TYPE_DEFAULT: Int = 0
    const val SORT_TYPE_DISTANCE: Int = 1
    const val SORT_TYPE_PRICE: Int = 2
    const val SORT_TYPE_NEW: Int = 3
    const val SORT_TYPE_DATE_CREATED_ASC: Int = 4
    const val SORT_TYPE_DATE_CREATED_DESC: Int = 5
    const val SORT_TYPE_PRICE_ASC: Int = 6
    const val SORT_TYPE_PRICE_DESC: Int = 7

    /**
     * The values are 0, 1 and 2, with the default placed last.
     */
    const val PUBLISH_24H: Int = 0
    const val PUBLISH_7D: Int = 1
    const val PUBLISH_DEFAULT: Int = 2

    /**
     * These -1 sentinels mark an absent value. FilterStringsHelper checks NO_VALUE to leave out a
     * range bound. DEFAULT_PRICE has the same value, so a default price is also treated as an
     * absent bound there.
     */
    const val NO_VALUE_INT: Int = -1
    const val DEFAULT_PRICE: Long = -1
    const val NO_VALUE: Long = -1
    const val NO_VALUE_DOUBLE: Double = -1.0
    /**
     * All three radius constants are 0, so a radius of 0 cannot be told apart as default,
     * unlimited or minimal.
     */
    const val STORE_DEFAULT_RADIUS = 0
    const val UNLIMITED_RADIUS: Int = 0
    const val MIN_RADIUS: Int = 0

    const val WIDGET_SELECT: String = "select"
    const val WIDGET_CHECKBOX: String = "checkbox"
    const val WIDGET_FIELD: String = "field"
    const val WIDGET_GROUP: String = "group"
    const val WIDGET_SECTION: String = "section"
    const val WIDGET_DESCRIPTION: String = "description"
    const val WIDGET_HYPERLINK: String = "hyperlink"
    const val WIDGET_PROFILE_DATA: String = "profile_data"
    const val WIDGET_TEXT_LARGE: String = "text_large"
    const val WIDGET_TEXT_SMALL: String = "text_small"
    const val WIDGET_PRICE: String = "price"
    const val WIDGET_YEAR: String = "year"
    const val WIDGET_SELECT_EXT: String = "select_ext"
    const val WIDGET_IMAGES_20: String = "images_20"
    const val WIDGET_TEXT_AREA: String = "text_area"
    const val WIDGET_YEAR_SELECT: String = "year_select"
    const val WIDGET_INPUT: String = "input"
    /**
     * getRangeItemTitle formats integer ranges only for this exact string.
     */
    const val WIDGET_RANGE_INT: String = "range_int"
    const val DATE_INTERVAL_DEFAULT: Long = 0L
    /**
     * The data type names sit among the widget names but form their own set of values.
     */
    const val WIDGET_DATA_TYPE_INT: String = "int"
    const val WIDGET_DATA_TYPE_FLOAT: String = "float"
    const val WIDGET_DATA_TYPE_STRING: String = "string"
    const val WIDGET_ADDRESS: String = "address"
    const val WIDGET_TEXT_WITH_POPUP: String = "text_with_popup"
    const val WIDGET_INPUT_INT: String = "input_int"
    const val WIDGET_INPUT_FLOAT: String = "input_float"
    const val WIDGET_INPUT_TEXT: String = "input_text"
    /**
     * getRangeItemTitle formats date ranges only for this exact string.
     */
    const val WIDGET_RANGE_DATE: String = "range_date"

    const val FILTER_FIELD_PHOTOS_SPAN_COUNT: Int = 2

    /**
     * 86400 is 24 × 60 × 60, the number of seconds in a day. Converting the Int literal with
     * toLong() still leaves a compile-time Long constant.
     */
    const val DATE_INTERVAL_24H: Long = (86400).toLong()
    /**
     * 604800 is 7 × 86400, the number of seconds in seven days.
     */
    const val DATE_INTERVAL_7D: Long = (604800).toLong()

    const val INIT_EMITS_COUNT: Long = 1
}
