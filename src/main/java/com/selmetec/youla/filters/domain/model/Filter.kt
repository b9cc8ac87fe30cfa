/*
 * Holds the user's listing search filter as an immutable value that can be passed between Android
 * components as a Parcelable. The constructor fields are the state; the lazy flags derive default,
 * reset and search-type answers from them, each chaining through the private default checks at the
 * end of the class. writeToParcel and Creator.createFromParcel must keep the same field order,
 * because the parcel carries no field names. Builder copies an existing Filter, overrides chosen
 * fields and builds a new instance, leaving the origin unchanged.
 */
package com.selmetec.youla.filters.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.category.getDefaultRadiusInMeter
import com.selmetec.youla.models.category.isNullOrFake
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.models.filters.ColumnMode

/**
 * Only the nineteen constructor fields take part in equality, hashing and parcelling; the lazy
 * flags are recomputed from them on each new instance, including ones made by copy() or
 * Builder.build().
 */
@Keep
data class Filter @JvmOverloads constructor(
    val search: String = "",
    val sortMode: Int = 0,
    val location: ExtendedLocation? = null,
    val radius: Int = 50,
    val date: Long = 0,
    val bottomPrice: Long = -1,
    val topPrice: Long = -1,
    val isOnlySafePayment: Boolean = false,
    val isOnlyDiscount: Boolean = false,
    val isOnlyDelivery: Boolean = false,
    val isOnlyFreeDelivery: Boolean = false,
    val isOnlyChina: Boolean = false,
    val isPromoted: Boolean = false,
    val category: Category = Category.FAKE_INSTANCE,
    val filterFields: List<FilterField>? = emptyList(),
    val viewType: String = "",
    val columnMode: ColumnMode = ColumnMode.TILE,
    val meta: Meta = Meta(),
    val isForceFilter: Boolean = false
) : Parcelable {

    /**
     * Truncates the category default from meters to whole kilometers, so 2500 m gives 2 and 999 m
     * gives 0; the Transient marker on each delegate keeps serializers that honour transient from
     * writing the cached lazy holder.
     */
    @delegate:Transient
    val defaultRadiusInKm: Int by lazy {
        (category.getDefaultRadiusInMeter() / 1000).toInt()
    }

    @delegate:Transient
    val isUnlimited: Boolean by lazy {
        // Uses isBlank, so a whitespace-only search counts as empty here, while isDefaultSearch
        // below needs exactly "". Category, sort mode, isOnlyChina and isPromoted are not checked.
        search.isBlank()
                && this.isUnlimitedRadius() && this.isDefaultBottomPrice()
                && this.isDefaultTopPrice() && this.isDefaultDate() && !isOnlySafePayment
                && !isOnlyDiscount && !isOnlyDelivery && !isOnlyFreeDelivery
    }

    @delegate:Transient
    val isDefaultSearch: Boolean by lazy {
        "" == search
    }

    @delegate:Transient
    val isDefaultCategory: Boolean by lazy {
        // Needs a real fake category; isReset uses isNullOrFake instead.
        category.isFake
    }

    @delegate:Transient
    val isDefault: Boolean by lazy {
        // Requires default radius, prices and date, all four delivery/payment/discount flags off,
        // sortMode 0 and the fake category.
        isDefaultFiltersWithDefaultSort && isDefaultCategory
    }

    @delegate:Transient
    val isReset: Boolean by lazy {
        // Like isDefault but also false for force filters, so getEmptyForceFilter() gives
        // isDefault true and isReset false.
        isDefaultFiltersWithDefaultSort && category.isNullOrFake && !isForceFilter
    }

    val isNullLocation: Boolean
        get() = location == null

    @delegate:Transient
    val isSearchFilter: Boolean by lazy {
        // A whitespace-only search such as "  " is neither a search filter nor the default search.
        search.isNotBlank()
    }

    @delegate:Transient
    val searchType: String by lazy {
        // Branch order matters: the "default" case must be tested before "category" because both
        // need default filters and sort. Example: search "phone" with no other changes gives
        // "default"; the same with a real category gives "category"; with sortMode 1 or a blank
        // search it gives "search_or_filter".
        when {
            isSearchFilter && isDefault -> "default"
            isSearchFilter && isDefaultFiltersWithCustomCategory -> "category"
            else -> "search_or_filter"
        }
    }

    override fun toString(): String {
        // Prints only six fields; location, category, flags and the rest are left out.
        return "search: $search, sortMode: $sortMode," +
                " radius: $radius, date: $date," +
                " bottom_price: $bottomPrice, top_price: $topPrice"
    }

    override fun describeContents(): Int = 0

    /**
     * Compares every constructor field and none of the lazy derived flags, which depend only on
     * those fields anyway.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Filter) return false

        if (search != other.search) return false
        if (sortMode != other.sortMode) return false
        if (location != other.location) return false
        if (radius != other.radius) return false
        if (date != other.date) return false
        if (bottomPrice != other.bottomPrice) return false
        if (topPrice != other.topPrice) return false
        if (isOnlySafePayment != other.isOnlySafePayment) return false
        if (isOnlyDiscount != other.isOnlyDiscount) return false
        if (isOnlyDelivery != other.isOnlyDelivery) return false
        if (isOnlyFreeDelivery != other.isOnlyFreeDelivery) return false
        if (isOnlyChina != other.isOnlyChina) return false
        if (isPromoted != other.isPromoted) return false
        if (category != other.category) return false
        if (filterFields != other.filterFields) return false
        if (viewType != other.viewType) return false
        if (columnMode != other.columnMode) return false
        if (meta != other.meta) return false
        if (isForceFilter != other.isForceFilter) return false

        return true
    }

    /**
     * Folds the same fields as equals in the same order with the usual 31 multiplier, so equal
     * filters hash equally; booleans count as 1 or 0 and a null location or filterFields as 0.
     */
    override fun hashCode(): Int {
        var result = search.hashCode()
        result = 31 * result + sortMode
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + radius
        result = 31 * result + date.hashCode()
        result = 31 * result + bottomPrice.hashCode()
        result = 31 * result + topPrice.hashCode()
        result = 31 * result + (if (isOnlySafePayment) 1 else 0)
        result = 31 * result + (if (isOnlyDiscount) 1 else 0)
        result = 31 * result + (if (isOnlyDelivery) 1 else 0)
        result = 31 * result + (if (isOnlyFreeDelivery) 1 else 0)
        result = 31 * result + (if (isOnlyChina) 1 else 0)
        result = 31 * result + (if (isPromoted) 1 else 0)
        result = 31 * result + category.hashCode()
        result = 31 * result + (filterFields?.hashCode() ?: 0)
        result = 31 * result + viewType.hashCode()
        result = 31 * result + columnMode.hashCode()
        result = 31 * result + meta.hashCode()
        result = 31 * result + (if (isForceFilter) 1 else 0)
        return result
    }

    /**
     * Every write here has a matching read in Creator.createFromParcel in the same position;
     * adding, removing or reordering a field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(search)
        parcel.writeInt(sortMode)
        parcel.writeParcelable(location, flags)
        parcel.writeInt(radius)
        parcel.writeLong(date)
        parcel.writeLong(bottomPrice)
        parcel.writeLong(topPrice)
        // Booleans are written as ints 1/0 and read back as "not 0".
        parcel.writeInt(if (isOnlySafePayment) 1 else 0)
        parcel.writeInt(if (isOnlyDiscount) 1 else 0)
        parcel.writeInt(if (isOnlyDelivery) 1 else 0)
        parcel.writeInt(if (isOnlyFreeDelivery) 1 else 0)
        parcel.writeInt(if (isOnlyChina) 1 else 0)
        parcel.writeInt(if (isPromoted) 1 else 0)
        parcel.writeParcelable(category, flags)
        // A 1/0 presence marker precedes the list so null and empty lists survive the round trip
        // separately: null writes 0, an empty list writes 1 then size 0 and reads back as an empty
        // ArrayList.
        if (filterFields != null) {
            parcel.writeInt(1)
            parcel.writeInt(filterFields.size)
            // Items are written inline with their own writeToParcel, not as Parcelables, so the
            // reader must call FilterField.CREATOR directly rather than readParcelable.
            filterFields.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(viewType)
        // Stored by enum name, so renaming a ColumnMode constant makes ColumnMode.valueOf throw on
        // parcels written before the rename.
        parcel.writeString(columnMode.name)
        // Written inline with no null marker; meta is non-null by type and is read back through
        // Meta.CREATOR.
        meta.writeToParcel(parcel, 0)
        parcel.writeInt(if (isForceFilter) 1 else 0)
    }

    class Creator : Parcelable.Creator<Filter> {
        override fun createFromParcel(source: Parcel): Filter {
            val search = source.readString()
            val sortMode = source.readInt()
            // Uses the Filter class loader so the nested Parcelable classes can be found when
            // unparcelling.
            val location = source.readParcelable<ExtendedLocation>(Filter::class.java.classLoader)
            val radius = source.readInt()
            val date = source.readLong()
            val bottomPrice = source.readLong()
            val topPrice = source.readLong()
            val isOnlySafePayment = source.readInt() != 0
            val isOnlyDiscount = source.readInt() != 0
            val isOnlyDelivery = source.readInt() != 0
            val isOnlyFreeDelivery = source.readInt() != 0
            val isOnlyChina = source.readInt() != 0
            val isPromoted = source.readInt() != 0
            val category = source.readParcelable<Category>(Filter::class.java.classLoader)
            val filterFields = if (source.readInt() != 0) {
                val size = source.readInt()
                // Presizes the list to the stored count and reads exactly that many items, keeping
                // the parcel position aligned for the fields after it.
                ArrayList<FilterField>(size).apply {
                    repeat(size) { add(FilterField.CREATOR.createFromParcel(source)) }
                }
            } else {
                null
            }
            val viewType = source.readString()
            val columnMode = ColumnMode.valueOf(source.readString())
            val meta = Meta.CREATOR.createFromParcel(source)
            val isForceFilter = source.readInt() != 0
            return Filter(
                search,
                sortMode,
                location,
                radius,
                date,
                bottomPrice,
                topPrice,
                isOnlySafePayment,
                isOnlyDiscount,
                isOnlyDelivery,
                isOnlyFreeDelivery,
                isOnlyChina,
                isPromoted,
                category,
                filterFields,
                viewType,
                columnMode,
                meta,
                isForceFilter
            )
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * CREATOR is exposed as a static field through JvmField, which is where the Android Parcelable
     * mechanism looks for it.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = Creator()

        /**
         * Returns a filter with every default but isForceFilter set.
         */
        @JvmStatic
        fun getEmptyForceFilter() = Filter(isForceFilter = true)
    }

    /**
     * Starts from a snapshot of every field of origin, so a field you never set keeps the origin's
     * value. There is no setter for meta, so a built filter always carries the origin's meta.
     */
    class Builder(
        origin: Filter
    ) {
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
        private var isOnlyChina: Boolean = origin.isOnlyChina
        private var isPromoted: Boolean = origin.isPromoted
        private var category: Category = origin.category
        private var filterFields: List<FilterField>? = origin.filterFields
        private var viewType: String = origin.viewType
        private var columnMode: ColumnMode = origin.columnMode
        private var meta: Meta = origin.meta
        private var isForceFilter: Boolean = origin.isForceFilter

        /**
         * Each setter returns the same builder, so calls can be chained before build().
         */
        fun search(value: String) = this.apply {
            search = value
        }

        fun sortMode(value: Int) = this.apply {
            sortMode = value
        }

        fun location(value: ExtendedLocation?) = this.apply {
            location = value
        }

        fun radius(value: Int) = this.apply {
            radius = value
        }

        fun date(value: Long) = this.apply {
            date = value
        }

        fun bottomPrice(value: Long) = this.apply {
            bottomPrice = value
        }

        fun topPrice(value: Long) = this.apply {
            topPrice = value
        }

        fun isOnlySafePayment(value: Boolean) = this.apply {
            isOnlySafePayment = value
        }

        fun isOnlyDiscount(value: Boolean) = this.apply {
            isOnlyDiscount = value
        }

        fun isOnlyDelivery(value: Boolean) = this.apply {
            isOnlyDelivery = value
        }

        fun isOnlyFreeDelivery(value: Boolean) = this.apply {
            isOnlyFreeDelivery = value
        }

        fun isOnlyChina(value: Boolean) = this.apply {
            isOnlyChina = value
        }

        fun isPromoted(value: Boolean) = this.apply {
            isPromoted = value
        }

        fun category(value: Category) = this.apply {
            category = value
        }

        fun filterFields(values: List<FilterField>?) = this.apply {
            filterFields = values
        }

        fun viewType(value: String) = this.apply {
            viewType = value
        }

        fun columnMode(value: ColumnMode) = this.apply {
            columnMode = value
        }

        fun isForceFilter(value: Boolean) = this.apply {
            isForceFilter = value
        }

        /**
         * Makes a new Filter and leaves this builder as it is, so build() can be called again
         * after more changes.
         */
        fun build(): Filter = Filter(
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
            isOnlyChina = isOnlyChina,
            isPromoted = isPromoted,
            category = category,
            filterFields = filterFields,
            viewType = viewType,
            columnMode = columnMode,
            meta = meta,
            isForceFilter = isForceFilter
        )
    }

    /**
     * The shared base for the default checks: radius, both prices and date at their defaults and
     * the four safe-payment, discount, delivery and free-delivery flags off. Search, location,
     * category, isOnlyChina and isPromoted are not checked.
     */
    @delegate:Transient
    private val isDefaultFiltersWithoutSort: Boolean by lazy {
        (this.isDefaultRadius() && this.isDefaultBottomPrice()
                && this.isDefaultTopPrice() && this.isDefaultDate() && !isOnlySafePayment
                && !isOnlyDiscount && !isOnlyDelivery && !isOnlyFreeDelivery)
    }

    @delegate:Transient
    private val isDefaultFiltersWithDefaultSort: Boolean by lazy {
        // sortMode 0 is taken as the default sort here and in the constructor default.
        isDefaultFiltersWithoutSort && sortMode == 0
    }

    @delegate:Transient
    private val isDefaultFiltersWithCustomCategory: Boolean by lazy {
        // True when the filters and sort are default but a real category is chosen; searchType
        // uses it to pick "category".
        isDefaultFiltersWithDefaultSort && !isDefaultCategory
    }
}
