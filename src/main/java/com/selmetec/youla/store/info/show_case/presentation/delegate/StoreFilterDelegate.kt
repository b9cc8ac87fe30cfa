/*
 * Keeps the store screen's filters apart from the rest of the app's filters by giving each filter
 * a fixed key in the shared filter manager. Callers pick which keyed filter is current, watch
 * changes to the store filter, and remove the keyed filters when they are done. Resetting runs as
 * a deferred Completable on the same manager.
 */
package com.selmetec.youla.store.info.show_case.presentation.delegate

import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

class StoreFilterDelegate @Inject constructor(
    private val filterManager: RxFilterManager
) {
    companion object {
        private const val STORE_FILTER_KEY = "STORE_FILTER_KEY"
        private const val STORE_PRODUCTS_FILTER_KEY = "STORE_PRODUCTS_FILTER_KEY"
        private const val STORE_SEARCH_FILTER_KEY = "STORE_SEARCH_FILTER_KEY"
    }

    /**
     * Only the products key is exposed. The store and search keys are used only through the
     * methods below.
     */
    val storeProductsFilterKey = STORE_PRODUCTS_FILTER_KEY

    /**
     * This is read from the manager each time it is accessed. It is whichever filter was switched
     * in last, not always the store filter.
     */
    val currentFilter: Filter get() = filterManager.getCurrentFilter()

    /**
     * Changes are always taken from the store key, whichever filter is current.
     */
    val storeFilterChanges: Flowable<Filter> get() = filterManager.getFilterChanges(
        STORE_FILTER_KEY)

    fun switchToStoreFilter() {
        filterManager.switchFilterByKey(STORE_FILTER_KEY, false)
    }

    fun switchToStoreSearchFilter() {
        filterManager.switchFilterByKey(STORE_SEARCH_FILTER_KEY, false)
    }

    fun removeStoreFilter() {
        filterManager.removeFilterByKey(STORE_FILTER_KEY)
    }

    fun removeStoreProductsFilter() {
        filterManager.removeFilterByKey(STORE_PRODUCTS_FILTER_KEY)
    }

    fun removeStoreSearchFilter() {
        filterManager.removeFilterByKey(STORE_SEARCH_FILTER_KEY)
    }

    /**
     * Nothing runs until the Completable is subscribed. The filter is read again after the reset,
     * so the copy is made from the filter as it is after resetting.
     */
    fun resetCurrentFiler(): Completable = Completable.fromCallable {
        filterManager.resetCurrentFilter()
        // Re-applies the reset filter with its fourth field set to 0
        val filter = currentFilter
        filterManager.updateCurrentFilter(filter.copy(filter.component1(), filter.component2(), filter.component3(), 0))
        Unit
    }
}
