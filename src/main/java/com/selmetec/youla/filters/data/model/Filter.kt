/*
 * Holds the immutable state of one listing search: the query, sort, location and radius, date,
 * price bounds, boolean restrictions, category, attribute fields and analytics meta, and it is
 * passed between components as a Parcelable. Top-level extensions turn the attribute fields into
 * indexed "params[slug][n]" request entries and make copies whose analytics are dropped or cut
 * down to the ids. Lazy properties compare fields with the Constant defaults to classify the
 * filter as unlimited, default, reset, or default, category or custom search. Because every
 * property is a val, each lazy result is computed at most once per instance. Builder edits a copy
 * of an existing filter and returns a new instance from build().
 */
package com.selmetec.youla.filters.data.model

import com.selmetec.youla.filters.domain.model.Meta
import com.selmetec.youla.filters.domain.model.getFilledAnalytics
import com.selmetec.youla.models.product.Attribute
import org.json.JSONException
import org.json.JSONObject
import android.os.Parcelable
import androidx.annotation.Keep
import com.selmetec.youla.filter.SalaryType
import com.selmetec.youla.filters.data.model.Constant.DEFAULT_DATE
import com.selmetec.youla.filters.data.model.Constant.DEFAULT_PRICE
import com.selmetec.youla.filters.data.model.Constant.DEFAULT_RADIUS
import com.selmetec.youla.filters.data.model.Constant.DEFAULT_SEARCH_REQUEST
import com.selmetec.youla.filters.data.model.Constant.SEARCH_TYPE_CATEGORY
import com.selmetec.youla.filters.data.model.Constant.SEARCH_TYPE_CUSTOM
import com.selmetec.youla.filters.data.model.Constant.SEARCH_TYPE_DEFAULT
import com.selmetec.youla.filters.data.model.Constant.SORT_TYPE_DEFAULT
import com.selmetec.youla.filters.data.model.RelevantFilterType.DEFAULT
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.category.Category.Companion.FAKE_INSTANCE
import com.selmetec.youla.models.category.getDefaultRadiusInKM
import com.selmetec.youla.models.category.getDefaultRadiusInMeter
import com.selmetec.youla.data.model.category.isNullOrEmpty
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.models.filters.ColumnMode
import com.selmetec.youla.models.filters.ColumnMode.TILE
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Used only by the default checks; isUnlimited tests UNLIMITED_RADIUS instead, so one radius can
 * never satisfy both groups of checks unless the two constants are equal.
 */
internal fun Filter.hasDefaultRadius() = radius == Constant.DEFAULT_RADIUS

internal fun Filter.hasUnlimitedRadius() = radius == Constant.UNLIMITED_RADIUS

fun Filter.isDefaultTopPrice() = topPrice == Constant.DEFAULT_PRICE

fun Filter.isDefaultBottomPrice() = bottomPrice == Constant.DEFAULT_PRICE

/**
 * A date of 0 counts as default here, and isUnlimited and the default checks depend on this test.
 */
fun Filter.isDefaultDate() = date == 0L

/**
 * Builds a new list on every call, so callers can change it without touching filterFields; a null
 * or empty filterFields gives an empty list.
 */
val Filter.attributes: List<Attribute>
    get() = ArrayList<Attribute>().apply {
        filterFields?.forEach { f -> add(f) }
    }

/**
 * Numbers the selected values of each slug from 0 in order of appearance and skips attributes
 * without values and values with id -1; e.g. slug s with ids 5, -1, 7 gives params[s][0]=5 and
 * params[s][1]=7.
 */
val Filter.params: Map<String, String>
    get() {
        val params = mutableMapOf<String, String>()
        val maxFieldNum = mutableMapOf<String, Int>()
        attributes.forEach { attribute ->
            if (attribute.hasValues()) {
                val slug = attribute.slug
                attribute.values.forEach { attributeValue ->
                    // -1 — значение не задано
                    if (attributeValue.id != -1L) {
                        var num = 0
                        // maxFieldNum keeps the last index used for each slug, so when two
                        // attributes share a slug the second one continues the numbering instead
                        // of overwriting the first one's keys.
                        if (maxFieldNum.containsKey(slug)) {
                            num = maxFieldNum.getValue(slug) + 1
                        }
                        maxFieldNum[slug] = num
                        val name = String.format("params[%s][%d]", slug, num)
                        // Range ends (-3 for from and -4 for to, as
                        // FilterField.Builder.setRangeValues stores them) send their text, or
                        // NO_VALUE when that text is null; every other id is sent as its number.
                        val value = when(attributeValue.id) {
                            -3L,
                            -4L ->
                                attributeValue.value ?: Constant.NO_VALUE.toString()
                            else -> attributeValue.id.toString()
                        }
                        params[name] = value
                    }
                }
            }
        }
        return params
    }

/**
 * Keeps every field except meta, which is replaced by one built on an empty JSON object.
 */
fun Filter.copyWithoutAnalytics(): Filter {
    return copy(
            meta = Meta(JSONObject())
    )
}

/**
 * Parses the string form of analyticsIds into a new JSONObject, so the copy shares no JSON
 * instance with this filter; if parsing fails, the copy gets empty meta, as in
 * copyWithoutAnalytics.
 */
fun Filter.copyWithAnalyticsIds(): Filter {
    return try {
        copy(
                meta = Meta(JSONObject(meta.analyticsIds.toString()))
        )
    } catch (e: JSONException) {
        copy(
                meta = Meta(JSONObject())
        )
    }
}

fun Filter.getAnalyticsIds(): JSONObject = meta.getFilledAnalytics(search)

/**
 * optString returns an empty string when the key is missing, so callers get "" and not null.
 */
fun Filter.getBundleId(): String = meta.analyticsIds.optString("bundle_id")

/**
 * equals, hashCode, copy() and the Parcelize parcel cover only the constructor properties; the
 * lazy values below are skipped by Parcelize and marked transient, so a restored instance computes
 * them again.
 */
@Keep
@Parcelize
data class Filter(
    val search: String = DEFAULT_SEARCH_REQUEST,
    val sortMode: Int = SORT_TYPE_DEFAULT,
    val location: ExtendedLocation? = null,
    val radius: Int = DEFAULT_RADIUS,
    val date: Long = DEFAULT_DATE,
    val bottomPrice: Long = DEFAULT_PRICE,
    val topPrice: Long = DEFAULT_PRICE,
    val isOnlySafePayment: Boolean = false,
    val isOnlyDiscount: Boolean = false,
    val isOnlyDelivery: Boolean = false,
    val isOnlyFreeDelivery: Boolean = false,
    val isPromoted: Boolean = false,
    val isOnlyPromoCampaignMode: Boolean = false,
    val category: Category = FAKE_INSTANCE,
    val filterFields: List<FilterField>? = emptyList(),
    val columnMode: ColumnMode = TILE,
    val isUserChangedColumnMode: Boolean = false,
    val meta: Meta = Meta(),
    val isForceFilter: Boolean = false,
    val showPromoCampaignMode: Boolean = false,
    val isFromSavedSearchFavorites: Boolean = false,
    val relevantFilterType: RelevantFilterType = DEFAULT,
    val suggestedCategoryMode: SuggestedCategoryMode = SuggestedCategoryMode.DEFAULT,
    val salaryType: SalaryType? = null,
    val storeMode: Boolean = false
) : Parcelable {
    // Integer conversion truncates: a category default of 2500 m gives 2 km.
    @IgnoredOnParcel
    @delegate:Transient
    val defaultRadiusInKm: Int by lazy { (category.getDefaultRadiusInMeter() / 1_000).toInt() }

    // Compared with isDefaultFiltersWithoutSort, this requires a blank query and UNLIMITED_RADIUS,
    // and it ignores sort, category, location, filterFields and isPromoted.
    @IgnoredOnParcel
    @delegate:Transient
    val isUnlimited: Boolean by lazy {
        this.search.isBlank() &&
                hasUnlimitedRadius() &&
                this.isDefaultBottomPrice() &&
                this.isDefaultTopPrice() &&
                this.isDefaultDate() &&
                !isOnlySafePayment &&
                !isOnlyDiscount &&
                !isOnlyDelivery &&
                !isOnlyFreeDelivery &&
                !isOnlyPromoCampaignMode
    }

    // An exact match with DEFAULT_SEARCH_REQUEST, while isUnlimited and isSearchFilter use
    // isBlank, so the two kinds of check can disagree for a query made of spaces.
    @IgnoredOnParcel
    @delegate:Transient
    val isDefaultSearch: Boolean by lazy {
        DEFAULT_SEARCH_REQUEST == this.search
    }

    @IgnoredOnParcel
    @delegate:Transient
    val isDefaultCategory: Boolean by lazy {
        this.category.isFake
    }

    // Ignores the query, location, filterFields and isPromoted; searchType combines it with
    // isDefaultSearch.
    @IgnoredOnParcel
    @delegate:Transient
    val isDefault: Boolean by lazy {
        isDefaultFiltersWithDefaultSort &&
                isDefaultCategory
    }

    // Differs from isDefault in testing category.id for null or blank instead of isFake, and in
    // rejecting force filters, so getEmptyForceFilter() never counts as reset.
    @IgnoredOnParcel
    @delegate:Transient
    val isReset: Boolean by lazy {
        isDefaultFiltersWithDefaultSort &&
                category.id.isNullOrBlank() &&
                !isForceFilter
    }

    @IgnoredOnParcel
    @delegate:Transient
    val isSearchFilter: Boolean by lazy {
        // A query made only of whitespace is not a search filter.
        !this.search.isBlank()
    }

    // The branches are checked in order: a default query with default filters and sort gives
    // SEARCH_TYPE_DEFAULT, or SEARCH_TYPE_CATEGORY when a real category is chosen; a changed
    // query, price, radius, date, flag or sort gives SEARCH_TYPE_CUSTOM.
    @IgnoredOnParcel
    @delegate:Transient
    val searchType: String by lazy {
        when {
            isDefaultSearch && isDefault -> SEARCH_TYPE_DEFAULT
            isDefaultSearch && isDefaultFiltersWithCustomCategory -> SEARCH_TYPE_CATEGORY
            else -> SEARCH_TYPE_CUSTOM
        }
    }

    // Shared base of the default checks; it ignores the query, category, location, filterFields,
    // isPromoted and showPromoCampaignMode.
    @IgnoredOnParcel
    @delegate:Transient
    private val isDefaultFiltersWithoutSort: Boolean by lazy {
        this.hasDefaultRadius() &&
                this.isDefaultBottomPrice() &&
                this.isDefaultTopPrice() &&
                this.isDefaultDate() &&
                !isOnlySafePayment &&
                !isOnlyDiscount &&
                !isOnlyDelivery &&
                !isOnlyFreeDelivery &&
                !isOnlyPromoCampaignMode
    }

    @IgnoredOnParcel
    @delegate:Transient
    private val isDefaultFiltersWithDefaultSort: Boolean by lazy {
        isDefaultFiltersWithoutSort &&
                sortMode == SORT_TYPE_DEFAULT
    }

    @IgnoredOnParcel
    @delegate:Transient
    private val isDefaultFiltersWithCustomCategory: Boolean by lazy {
        isDefaultFiltersWithDefaultSort &&
                !isDefaultCategory
    }

    @IgnoredOnParcel
    val isNullLocation: Boolean get() = location == null

    // Includes only the query, sort, radius, date, prices and category; location, flags, fields
    // and meta are left out of the string.
    override fun toString() =
        "search: $search, sortMode: $sortMode, radius: $radius, date: $date, " +
                "bottom_price: $bottomPrice, top_price: $topPrice, " +
                "category_slug = ${this.category.slug}, category_id = ${this.category.id}"

    companion object {
        /**
         * JvmStatic lets Java call it as Filter.getEmptyForceFilter(). Every field keeps its
         * default except isForceFilter, so isReset is false while isDefault can still be true.
         */
        @JvmStatic
        fun getEmptyForceFilter(): Filter {
            return Filter(isForceFilter = true)
        }
    }

    // Copies origin's values but not relevantFilterType, suggestedCategoryMode or
    // isUserChangedColumnMode, so build() gives those three their constructor defaults.
    class Builder(origin: Filter) {
        private var search: String = origin.search
        private var sortMode: Int = origin.sortMode
        private var location: ExtendedLocation? = origin.location
        private var radius: Int = origin.radius
        private var date: Long = origin.date
        private var bottomPrice: Long = origin.bottomPrice
        private var topPrice: Long = origin.topPrice
        private var isOnlySafePayment: Boolean = origin.isOnlySafePayment
        private var isOnlyDiscount: Boolean = origin.isOnlyDiscount
        private var isOnlyDelivery: Boolean = origin.isOnlyDelivery
        private var isOnlyFreeDelivery: Boolean = origin.isOnlyFreeDelivery
        private var isPromoted: Boolean = origin.isPromoted
        private var isOnlyPromoCampaignMode: Boolean = origin.isOnlyPromoCampaignMode
        private var showPromoCampaignMode: Boolean = origin.showPromoCampaignMode
        private var category: Category = origin.category
        private var filterFields: List<FilterField>? = origin.filterFields
        private var columnMode: ColumnMode = origin.columnMode
        private var meta: Meta = origin.meta
        private var isForceFilter: Boolean = origin.isForceFilter
        private var isFromSavedSearchFavorites: Boolean = origin.isFromSavedSearchFavorites
        private var salaryType: SalaryType? = origin.salaryType
        private var storeMode: Boolean = origin.storeMode

        fun search(s: String): Builder {
            search = s
            return this
        }

        fun sortMode(n: Int): Builder {
            sortMode = n
            return this
        }

        fun location(l: ExtendedLocation?): Builder {
            location = l
            return this
        }

        fun radius(r: Int): Builder {
            radius = r
            return this
        }

        fun date(d: Long): Builder {
            date = d
            return this
        }

        fun bottomPrice(b: Long): Builder {
            bottomPrice = b
            return this
        }

        fun topPrice(t: Long): Builder {
            topPrice = t
            return this
        }

        fun isOnlySafePayment(o: Boolean): Builder {
            isOnlySafePayment = o
            return this
        }

        fun isOnlyDiscount(o: Boolean): Builder {
            isOnlyDiscount = o
            return this
        }

        fun isOnlyDelivery(o: Boolean): Builder {
            isOnlyDelivery = o
            return this
        }

        fun isOnlyFreeDelivery(o: Boolean): Builder {
            isOnlyFreeDelivery = o
            return this
        }

        fun isPromoted(p: Boolean): Builder {
            isPromoted = p
            return this
        }

        /**
         * Turning the mode on also sets showPromoCampaignMode; turning it off leaves
         * showPromoCampaignMode unchanged.
         */
        fun isOnlyPromoCampaignMode(mode: Boolean): Builder {
            isOnlyPromoCampaignMode = mode
            if (mode) showPromoCampaignMode = true
            return this
        }

        /**
         * Also replaces radius with the category's default, so radius() must be called after
         * category() to keep a custom radius.
         */
        fun category(c: Category): Builder {
            category = c
            radius = c.getDefaultRadiusInKM()
            return this
        }

        fun filterFields(f: List<FilterField>?): Builder {
            filterFields = f
            return this
        }

        fun columnMode(mode: ColumnMode): Builder {
            this.columnMode = mode
            return this
        }

        fun isForceFilter(forceFilter: Boolean): Builder {
            isForceFilter = forceFilter
            return this
        }

        fun isFromSavedSearchFavorites(isSavedSearch: Boolean): Builder {
            isFromSavedSearchFavorites = isSavedSearch
            return this
        }

        fun salaryType(salaryType: SalaryType?): Builder {
            this.salaryType = salaryType
            return this
        }

        fun storeMode(storeMode: Boolean): Builder {
            this.storeMode = storeMode
            return this
        }

        /**
         * Every call returns a new Filter, but the filterFields list and meta are passed by
         * reference and stay shared with origin and with other results.
         */
        fun build() = Filter(
            search = search,
            sortMode = sortMode,
            location = location,
            radius = radius,
            date = date,
            bottomPrice = bottomPrice,
            topPrice = topPrice,
            isOnlySafePayment = isOnlySafePayment,
            isOnlyDiscount = isOnlyDiscount,
            isOnlyDelivery = isOnlyDelivery,
            isOnlyFreeDelivery = isOnlyFreeDelivery,
            isPromoted = isPromoted,
            isOnlyPromoCampaignMode = isOnlyPromoCampaignMode,
            category = category,
            filterFields = filterFields,
            columnMode = columnMode,
            meta = meta,
            isForceFilter = isForceFilter,
            showPromoCampaignMode = showPromoCampaignMode,
            isFromSavedSearchFavorites = isFromSavedSearchFavorites,
            salaryType = salaryType,
            storeMode = storeMode
        )
    }
}
