/*
 * Turns filter edits into text for the show-results button. onFilterChange pushes each filter into
 * a behavior subject. Subscribers see those filters debounced by 500 ms, and switchMap fetches the
 * count text for the latest one, emitting Loading first and dropping requests for filters that
 * have since been replaced.
 */
package com.selmetec.youla.filters.domain.interactor

import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.api.SearchCountApi
import com.selmetec.youla.filters.data.model.Filter
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.utils.ResourceProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchCountInteractor @Inject constructor(
    private val filterParamsMapper: FilterParamsMapper,
    private val searchCountApi: SearchCountApi,
    private val resourceProvider: ResourceProvider) {

    /**
     * A BehaviorSubject replays the last filter, so a late subscriber still gets a result for it.
     */
    private val filterSubject: BehaviorSubject<Filter> = BehaviorSubject.create()

    fun subscribeOnSearchCountResult(): Observable<SearchCountResult> {
        return filterSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMap { filter ->
                searchCountApi.getSearchCountResult(filterParamsMapper.map(filter))
                    .toObservable()
                    .map<SearchCountResult> { dto -> SearchCountResult.TextButton(dto.showProductsButtonText) }
                    .startWith(SearchCountResult.Loading())
                    .onErrorReturn {
                        // Falls back to the generic show-products string, so one failed request
                        // does not end the outer stream.
                        SearchCountResult.TextButton(resourceProvider.getString(R.string.filters_show_products))
                    }
            }
    }

    fun onFilterChange(filter: Filter) {
        filterSubject.onNext(filter)
    }
}
