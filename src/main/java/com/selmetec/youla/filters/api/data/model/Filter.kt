/*
 * Holds one immutable listing-search state and derives from it the flags and request parameters
 * that callers read. Each derived flag is a lazy, transient delegate that Parcelize skips, so it
 * is computed once per instance from the constructor values and is recomputed after unparcelling
 * rather than carried in the parcel. Changes go through copy() or through Builder, which seeds its
 * fields from an existing Filter and builds a new one. Top-level extensions read the same
 * instance: attributes flattens filterFields, params turns them into indexed query keys, and the
 * meta helpers copy or read analytics ids.
 */
package com.selmetec.youla.filters.api.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.category.defaultRadiusInKM
import com.selmetec.youla.data.model.category.defaultRadiusInMeter
import com.selmetec.youla.data.model.category.isNullOrEmpty
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.data.model.filters.RelevantFilterType
import com.selmetec.youla.data.model.filters.SalaryType
import com.selmetec.youla.data.model.filters.SuggestedCategoryMode
import com.selmetec.youla.data.model.filters.YFilter
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import com.selmetec.youla.domain.model.attribute.Attribute
import org.json.JSONException
import org.json.JSONObject

/**
 * The defaults are the values that the default checks below test for: -1 for both prices, 0 for
 * date and sort mode, radius 50, no only-flags, and the fake category.
 */
@Keep
@Parcelize
data class Filter(
        override val search: String = "",
        override val sortMode: Int = 0,
        override val location: ExtendedLocation? = null,
        override val radius: Int = 50,
        override val date: Long = 0,
        override val bottomPrice: Long = -1,
        override val topPrice: Long = -1,
        override val isOnlySafePayment: Boolean = false,
        override val isOnlyDiscount: Boolean = false,
        override val isOnlyDelivery: Boolean = false,
        override val isOnlyFreeDelivery: Boolean = false,
        override val isPromoted: Boolean = false,
        override val category: Category = Category.FAKE_INSTANCE,
        override val filterFields: List<FilterField>? = emptyList(),
        override val columnMode: ColumnMode = ColumnMode.TILE,
        override val isUserChangedColumnMode: Boolean = false,
        override val meta: Meta = Meta(),
        override val isForceFilter: Boolean = false,
        override val isFromSavedSearchFavorites: Boolean = false,
        override val relevantFilterType: RelevantFilterType = RelevantFilterType.DEFAULT,
        override val suggestedCategoryMode: SuggestedCategoryMode = SuggestedCategoryMode.DEFAULT,
        override val salaryType: SalaryType? = null,
        override val storeMode: Boolean = false,
        // Set on the copy that is published when the location of a stored filter changes.
        val isLocationChanged: Boolean = false,
        // Set on the copy that the fast-filter bar publishes (FastFiltersViewModel).
        val fromFastFilters: Boolean = false,
        // Set by the filter screen: a chosen column mode turns on photo-only, and Apply marks the copy applied.
        val isShowsWithPhotoOnly: Boolean = false,
        val isApplied: Boolean = false
) : Parcelable, YFilter {
    // Turns the category's default radius in meters into whole kilometres by truncation, so 2500 m
    // gives 2.
    @IgnoredOnParcel
    @delegate:Transient
    val defaultRadiusInKm by lazy { category.defaultRadiusInMeter.div(1000).toInt() }
    // This needs radius 0, not the default 50, so a plain Filter() is not unlimited. Category and
    // sort mode are not checked here.
    @IgnoredOnParcel
    @delegate:Transient
    val isUnlimited by lazy {
        search.isBlank()
                && isRadiusZero()
                && isDefaultBottomPrice()
                && isDefaultTopPrice()
                && isDefaultDate()
                && !isOnlySafePayment
                && !isOnlyDiscount
                && !isOnlyDelivery
                && !isOnlyFreeDelivery
    }
    // Only the exact empty string counts here, while isSearchFilter uses isBlank. A search of only
    // spaces is therefore neither a default search nor a search filter.
    @IgnoredOnParcel
    @delegate:Transient
    val isDefaultSearch by lazy { "" == search }
    @IgnoredOnParcel
    @delegate:Transient
    val isDefaultCategory by lazy { category.isFake }
    // Holds for a plain Filter(): radius 50, no price or date bounds, no only-flags, sort 0 and
    // the fake category.
    @IgnoredOnParcel
    @delegate:Transient
    val isDefault by lazy {
        isDefaultFiltersWithDefaultSort
                && isDefaultCategory
    }
    // Unlike isDefault, the category test here uses isNullOrEmpty rather than isFake. A force
    // filter is never reset, even when all its other values are default.
    @IgnoredOnParcel
    @delegate:Transient
    val isReset by lazy {
        isDefaultFiltersWithDefaultSort
                && category.isNullOrEmpty()
                && !isForceFilter
    }
    @IgnoredOnParcel
    @delegate:Transient
    val isSearchFilter by lazy { !search.isBlank() }
    // The order of branches matters. An empty search with default filters and sort 0 gives
    // "default" for the fake category and "category" for any other category. Any search text, any
    // non-default filter or a non-zero sort gives "search_or_filter".
    @IgnoredOnParcel
    @delegate:Transient
    override val searchType by lazy {
        when {
            isDefaultSearch && isDefault -> "default"
            isDefaultSearch && isDefaultFiltersWithCustomCategory -> "category"
            else -> "search_or_filter"
        }
    }

    // This is the base of the default checks. Sort mode is checked only in
    // isDefaultFiltersWithDefaultSort below.
    @IgnoredOnParcel
    @delegate:Transient
    private val isDefaultFiltersWithoutSort by lazy {
        isRadius50()
                && isDefaultBottomPrice()
                && isDefaultTopPrice()
                && isDefaultDate()
                && !isOnlySafePayment
                && !isOnlyDiscount
                && !isOnlyDelivery
                && !isOnlyFreeDelivery
    }

    @IgnoredOnParcel
    @delegate:Transient
    private val isDefaultFiltersWithDefaultSort by lazy {
        isDefaultFiltersWithoutSort
                && sortMode == 0
    }

    @IgnoredOnParcel
    @delegate:Transient
    private val isDefaultFiltersWithCustomCategory by lazy {
        isDefaultFiltersWithDefaultSort && !isDefaultCategory
    }

    // Lists only search, sort, radius, date, prices and category. Location, the flags and the
    // filter fields do not appear.
    override fun toString(): String {
        return "search: " + search +
                ", sortMode: " + sortMode +
                ", radius: " + radius +
                ", date: " + date +
                ", bottom_price: " + bottomPrice +
                ", top_price: " + topPrice +
                ", category_slug = " + category.slug +
                ", category_id = " + category.id
    }

    @IgnoredOnParcel
    val isNullLocation: Boolean
        get() = location == null

    override fun describeContents(): Int {
        return 0
    }

    // The fields start as copies of origin's values. build() passes only the fields held here, so
    // isUserChangedColumnMode, relevantFilterType, suggestedCategoryMode, isLocationChanged,
    // fromFastFilters, isShowsWithPhotoOnly and isApplied come back at their constructor defaults.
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
        private var category: Category = origin.category
        private var filterFields: List<FilterField>? = origin.filterFields
        private var columnMode: ColumnMode = origin.columnMode
        private var meta: Meta = origin.meta
        private var isForceFilter: Boolean = origin.isForceFilter
        private var isFromSavedSearchFavorites: Boolean = origin.isFromSavedSearchFavorites
        private var salaryType: SalaryType? = origin.salaryType
        private var storeMode: Boolean = origin.storeMode

        fun search(value: String) = apply { search = value }

        fun sortMode(value: Int) = apply { sortMode = value }

        fun location(value: ExtendedLocation?) = apply { location = value }

        fun radius(value: Int) = apply { radius = value }

        fun date(value: Long) = apply { date = value }

        fun bottomPrice(value: Long) = apply { bottomPrice = value }

        fun topPrice(value: Long) = apply { topPrice = value }

        fun isOnlySafePayment(value: Boolean) = apply { isOnlySafePayment = value }

        fun isOnlyDiscount(value: Boolean) = apply { isOnlyDiscount = value }

        fun isOnlyDelivery(value: Boolean) = apply { isOnlyDelivery = value }

        fun isOnlyFreeDelivery(value: Boolean) = apply { isOnlyFreeDelivery = value }

        fun isPromoted(value: Boolean) = apply { isPromoted = value }

        /**
         * This also overwrites radius with the category's default radius. A radius() call meant to
         * survive must therefore come after category().
         */
        fun category(value: Category) = apply {
            category = value
            radius = value.defaultRadiusInKM
        }

        fun filterFields(values: List<FilterField>?) = apply { filterFields = values }

        fun columnMode(value: ColumnMode) = apply { columnMode = value }

        fun isForceFilter(value: Boolean) = apply { isForceFilter = value }

        fun isFromSavedSearchFavorites(value: Boolean) = apply { isFromSavedSearchFavorites = value }

        fun salaryType(value: SalaryType?) = apply { this.salaryType = value }

        fun storeMode(value: Boolean) = apply { storeMode = value }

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
                category = category,
                filterFields = filterFields,
                columnMode = columnMode,
                meta = meta,
                isForceFilter = isForceFilter,
                isFromSavedSearchFavorites = isFromSavedSearchFavorites,
                salaryType = salaryType,
                storeMode = storeMode
        )
    }

    companion object {
        /**
         * This is a getter, so each read builds a new Filter with only isForceFilter set. Such a
         * filter never reports isReset.
         */
        @JvmStatic
        val emptyForceFilter
            get() = Filter(isForceFilter = true)
    }
}

/**
 * Passes the current search text along with the meta, so the result depends on both.
 */
fun YFilter.getAnalyticsIds(): JSONObject =
    meta.getFilledAnalytics(search)

/**
 * Round-trips analyticsIds through its string form, so the copy gets its own JSONObject rather
 * than the original's. If parsing throws, the copy falls back to a fresh Meta().
 */
fun Filter.copyWithAnalyticsIds(): Filter {
    try {
        return copy(
            meta = Meta(JSONObject(this.meta.analyticsIds.toString()))
        )
    } catch (exception: JSONException) {
        return copy(
            meta = Meta()
        )
    }
}

/**
 * Matches the failure path above: the copy carries a fresh Meta() whatever the original held.
 */
fun Filter.copyWithoutAnalytics() = copy(
    meta = Meta()
)

/**
 * A null filterFields gives an empty list. Each FilterField is added as an Attribute, and a new
 * list is built on every read.
 */
val Filter.attributes: List<Attribute>
    get() = mutableListOf<Attribute>().apply {
        filterFields?.forEach { add(it) }
    }

/**
 * optString returns an empty string when bundle_id is absent, so this never returns null.
 */
fun Filter.getBundleId(): String = meta.analyticsIds.optString("bundle_id")

/** Call form of [params] for callers written against the getter. */
@JvmName("getParamsCall")
fun Filter.getParams(): Map<String, String> = params

/**
 * Builds keys of the form params[slug][n], where n counts up across every value of every attribute
 * that shares the slug. For example, two attributes with slug color holding ids 5 and then 7 give
 * params[color][0]=5 and params[color][1]=7. Values with id -1 are skipped and use up no index.
 */
val Filter.params: Map<String, String>
    get() {
        val result: MutableMap<String, String> = mutableMapOf()
        val index: MutableMap<String?, Int> = mutableMapOf()
        for (attribute in this.attributes) {
            if (attribute.hasValues()) {
                val slug = attribute.slug
                var valIndex = 0
                for (attributeValue in attribute.values) {
                    if (attributeValue.id != -1L) {
                        // valIndex restarts at 0 for each attribute, so numbering continues
                        // through index, which keeps the last number used for each slug.
                        if (index.containsKey(slug)) {
                            valIndex = index.getValue(slug) + 1
                        }
                        index[slug] = valIndex
                        var value: String = attributeValue.id.toString()
                        // Range bounds are sent by their value instead of their id
                        if (attributeValue.id == -3L || attributeValue.id == -4L) {
                            // A range bound whose value is null is sent as "-1".
                            value = attributeValue.value ?: "-1"
                        }
                        // Keys never collide within a slug, because the stored index only grows.
                        result[String.format("params[%s][%d]", slug, valIndex)] = value
                    }
                }
            }
        }

        return result
    }

/**
 * -1 is the constructor default for both price bounds and is the value the default checks treat as
 * no bound set.
 */
fun Filter.isDefaultBottomPrice(): Boolean = bottomPrice == -1L

fun Filter.isDefaultTopPrice(): Boolean = topPrice == -1L

fun Filter.isDefaultDate(): Boolean = date == 0L

/**
 * isRadiusZero is used by isUnlimited and isRadius50 by the default checks. Both are internal to
 * the module.
 */
internal fun Filter.isRadiusZero(): Boolean = radius == 0

internal fun Filter.isRadius50(): Boolean = radius == 50
