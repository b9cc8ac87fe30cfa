/*
 * Keeps a working copy of the current filter for a filter dialog, applies each dialog result to
 * that copy and passes the new filter to SearchCountInteractor. The count stream is subscribed in
 * init and turned into button view states: a loading state while counting, or the returned text.
 * accept only reacts to FilterChanged events that ask for a search count, so results without that
 * flag never reach the interactor. Each accepted event builds on the filter left by the previous
 * one.
 */
package com.selmetec.youla.filters.presentation.view_model

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.data.model.Filter
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.domain.interactor.SearchCountInteractor
import com.selmetec.youla.filters.domain.interactor.SearchCountResult
import com.selmetec.youla.filters.presentation.model.BaseFilterDialogUiEvent
import com.selmetec.youla.filters.presentation.model.FilterDialogResult
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject
import timber.log.Timber

internal class BaseFilterDialogViewModel @Inject constructor(
        private val searchCountInteractor: SearchCountInteractor,
        private val schedulersFactory: SchedulersFactory,
        rxFilterManager: RxFilterManager) : BaseVm<BaseFilterDialogViewState>() {

    /**
     * Read once at construction; later changes in rxFilterManager are not seen here, and each
     * dialog result is copied onto this value, so edits accumulate across events.
     */
    private var filter: Filter = rxFilterManager.getCurrentFilter()

    init {
        // Subscribing in init means the button state is already driven before the first accept
        // call.
        subscribeToSearchCount()
    }

    override fun accept(uiEvent: UIEvent?) {
        // FilterChanged with showSearchCount false, and every other event type, leave the filter
        // and the count untouched.
        if (uiEvent is BaseFilterDialogUiEvent.FilterChanged && uiEvent.showSearchCount) {
            when (val dialogEvent = uiEvent.filterDialogResult) {
                is FilterDialogResult.PriceResult -> updateFilter(filter.copy(priceFrom = dialogEvent.from, priceTo = dialogEvent.to))
                is FilterDialogResult.SalaryResult -> updateFilter(filter.copy(priceFrom = dialogEvent.from, priceTo = dialogEvent.to, salaryType = dialogEvent.salaryType))
                is FilterDialogResult.SelectResult -> when (dialogEvent.filterDialogType) {
                    // The date dialog's payload must be a Long and the sort dialog's payload an
                    // Int, otherwise the cast throws. A SelectResult with any other dialog type
                    // matches no branch and changes nothing.
                    Constant.ID_DATE -> updateFilter(filter.copy(date = dialogEvent.payload as Long, needInitDate = true))
                    Constant.ID_SORT -> updateFilter(filter.copy(sort = dialogEvent.payload as Int, needInitDate = true))
                }
                is FilterDialogResult.LocationRangeResult -> {
                    val location = dialogEvent.location
                    // A null range keeps the radius already in the filter; for example, a filter
                    // radius of 50 with range null stays 50, while range 10 replaces it.
                    val radius = dialogEvent.range ?: filter.radius
                    updateFilter(filter.copy(location = location, radius = radius, needInitDate = true))
                }
            }

        }
    }

    /**
     * The field is assigned before the interactor is told, so the next dialog event copies from
     * this updated filter.
     */
    private fun updateFilter(filter: Filter) {
        this.filter = filter
        searchCountInteractor.onFilterChange(filter)
    }

    private fun subscribeToSearchCount() {
        // An error ends the Rx stream. The handler logs it and calls this method again, storing
        // the new subscription under the same key.
        disposables.set("filter_search_count", searchCountInteractor.subscribeOnSearchCountResult()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(::handleSearchCountResult, { e: Throwable ->
                    Timber.e(e)
                    // the stream is terminated by the error, so subscribe again
                    subscribeToSearchCount()
                }))
    }

    /**
     * Loading shows a spinner with empty text; TextButton stops the spinner and shows the
     * interactor's text. Any other result kind posts nothing.
     */
    private fun handleSearchCountResult(searchCountResult: SearchCountResult) {
        when (searchCountResult) {
            is SearchCountResult.Loading -> postViewState(BaseFilterDialogViewState(true, ""))
            is SearchCountResult.TextButton -> postViewState(BaseFilterDialogViewState(false, searchCountResult.text))
        }
    }

}
