/*
 * Implements the filter interactor by delegating: the current filter is read from the filter
 * manager on each access, applying stores the filter through it, and field loading passes straight
 * to the field repository.
 */
package com.selmetec.youla.filters.domain.interactor

import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.data.model.Filter
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.data.repository.FilterFieldRepository
import com.selmetec.youla.models.category.Category
import io.reactivex.Completable
import io.reactivex.Observable

class FilterRestInteractor(
    private val filterManager: RxFilterManager,
    private val filterFieldRepository: FilterFieldRepository
) : FilterInteractor {

    override val currentFilter: Filter
        get() = filterManager.getCurrentFilter()

    override fun applyFilter(filter: Filter): Completable {
        // fromAction defers the update until subscription, so nothing changes unless the caller
        // subscribes.
        return Completable
            .fromAction {
                filterManager.updateCurrentFilter(filter)
            }
    }

    override fun loadFields(category: Category, params: Map<String, String>): Observable<List<Field>> {
        return filterFieldRepository.getFilterFields(category, params)
    }
}
