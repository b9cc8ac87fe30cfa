package com.selmetec.youla.filters.api.data

import com.selmetec.youla.domain.model.Baloon
import com.selmetec.youla.domain.provider.CurrentFilterProvider
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.FilterID
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import io.reactivex.Flowable

/**
 * Filters are kept under string keys, one of which is current. Changes are published as Flowables.
 */
interface RxFilterManager : CurrentFilterProvider {
    fun clear()

    override fun getCurrentFilter(): Filter

    /**
     * Property form of getCurrentFilter for callers that read it as a property. The JVM name keeps
     * it apart from the getter function.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val currentFilter: Filter @JvmName("currentFilterProperty") get() = getCurrentFilter()
    fun currentFilterKey(): String


    fun getOrInitFilter(): Filter
    fun resetCurrentFilter()
    fun resetCurrentFilter(baloon: Baloon)
    fun resetCurrentFastFilter(filterID: FilterID)
    fun updateCurrentFilter(filter: Filter)
    fun updateCurrentFilterSilently(filter: Filter)


    fun getOrInitFilterByKey(key: String): Filter
    /**
     * Returns null when the key has no filter, while getOrInitFilterByKey always returns a Filter.
     */
    fun getFilterByKey(key: String): Filter?
    fun updateFilterByKey(key: String, filter: Filter)
    fun removeFilterByKey(key: String)
    fun refresh(key: String)



    fun switchFilterByKey(key: String)
    /**
     * Same as the single-argument overload, with an explicit notify flag.
     */
    fun switchFilterByKey(key: String, notify: Boolean)


    fun getFilterChanges(key: String): Flowable<Filter>
    /**
     * Emits the key together with its filter, and the filter may be null.
     */
    fun getFilterChanges(): Flowable<Pair<String, Filter?>>


    /**
     * Accepts null as the location.
     */
    fun updateLocationAll(location: ExtendedLocation?)

    fun updateLocationByKey(key: String)

    fun ensureLocation()

    fun getLocationByKey(key: String): ExtendedLocation?
}
