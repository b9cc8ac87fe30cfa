/*
 * Turns a stream of filter changes into the label for the show-products button. onFilterChange
 * pushes filters into a subject; each subscriber gets them debounced, and every settled filter
 * starts a count request that replaces any request still running. Each request emits a loading
 * state first, then the server text, or a localized default text if the request fails.
 */
package com.selmetec.youla.impl.internal.domain.interactor

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.filters.api.domain.SearchCountInteractor
import com.selmetec.youla.filters.api.domain.SearchCountResult
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.data.SearchCountApi
import com.selmetec.youla.impl.internal.data.SearchCountDto
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class SearchCountInteractorImpl @Inject constructor(
    private val filterParamsMapper: FilterParamsMapper,
    private val searchCountApi: SearchCountApi,
    private val resourceProvider: ResourceProvider,
) : SearchCountInteractor {
    /**
     * A BehaviorSubject replays the latest filter, so a filter pushed before anyone subscribes
     * still triggers a fetch once they do.
     */
    private val filterSubject = BehaviorSubject.create<Filter>()

    /**
     * onErrorReturn comes after startWith, so the subscriber sees Loading followed by either the
     * server text or the fallback; an error ends only this request, not the outer stream.
     */
    private fun fetchSearchCount(filter: Filter): Observable<SearchCountResult> =
        searchCountApi
            .getSearchCountResult(filterParamsMapper.map(filter))
            .toObservable()
            .map(::mapToTextButton)
            .startWith(SearchCountResult.Loading())
            .onErrorReturn(::fallbackResult)

    private fun mapToTextButton(dto: SearchCountDto): SearchCountResult =
        SearchCountResult.TextButton(dto.showProductsButtonText)

    /**
     * The error itself is ignored; every failure produces the same default button text.
     */
    private fun fallbackResult(throwable: Throwable): SearchCountResult {
        return SearchCountResult.TextButton(
            text =
                resourceProvider.getString(R.string.filters_show_products)
        )
    }

    override fun onFilterChange(filter: Filter) {
        filterSubject.onNext(filter)
    }

    /**
     * Filters arriving less than 500 ms apart collapse into one: changes at 0, 200 and 400 ms lead
     * to a single fetch for the last one, about 900 ms in.
     */
    override fun subscribeOnSearchCountResult(): Observable<SearchCountResult> =
        filterSubject
            .debounce(500L, TimeUnit.MILLISECONDS)
            .switchMap(::fetchSearchCount)

}
