/*
 * Implements FilterInteractor by delegating filter reads and writes to RxFilterManager and field
 * loading to FilterFieldRepository, adding no caching or state of its own.
 */
package com.selmetec.youla.impl.internal.domain.interactor

import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.data.repository.FilterFieldRepository
import io.reactivex.Completable
import io.reactivex.Observable

class FilterRestInteractor(
        private val filterManager: RxFilterManager,
        private val filterFieldRepository: FilterFieldRepository
) : FilterInteractor {

    private fun updateFilter(filter: Filter) {
        filterManager.updateCurrentFilter(filter)
    }

    override fun applyFilter(filter: Filter): Completable {
        // fromAction defers the update until subscription, so calling applyFilter without
        // subscribing leaves the current filter unchanged.
        return Completable.fromAction { updateFilter(filter) }
    }

    override fun getCurrentFilter(): Filter {
        return filterManager.currentFilter
    }

    override fun loadFields(category: Category, params: Map<String, String>): Observable<List<Field>> {
        return filterFieldRepository.getFilterFields(category, params)
    }
}
