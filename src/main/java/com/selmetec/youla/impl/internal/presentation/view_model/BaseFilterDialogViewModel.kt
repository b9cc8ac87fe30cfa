/*
 * Keeps a local copy of the current filter for one filter dialog and sends each edit to the
 * search-count interactor, so the dialog button can show how many results the edited filter would
 * return. Edits arrive in accept as FilterChanged events. updateFilter folds them into the local
 * copy and asks for a recount. The interactor's stream of count results becomes
 * BaseFilterDialogViewState on the main scheduler. That stream is opened in init and opened again
 * after every error, so counting resumes after a failed request.
 */
package com.selmetec.youla.impl.internal.presentation.view_model

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.SearchCountInteractor
import com.selmetec.youla.filters.api.domain.SearchCountResult
import com.selmetec.youla.filters.api.presentation.FilterDialogResult
import com.selmetec.youla.impl.internal.presentation.model.BaseFilterDialogUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject
import timber.log.Timber

class BaseFilterDialogViewModel @Inject constructor(
    private val searchCountInteractor: SearchCountInteractor,
    private val schedulersFactory: SchedulersFactory,
    rxFilterManager: RxFilterManager
) : BaseVm<BaseFilterDialogViewState>() {

    /**
     * Taken once at construction. Later edits from this dialog build on it, so a price change
     * followed by a sort change both end up in the filter sent for counting.
     */
    private var filter = rxFilterManager.getCurrentFilter()

    init {
        subscribeToSearchCount()
    }

    /**
     * Only FilterChanged events with showSearchCount set are handled. A null event fails the type
     * check and is ignored like any other event.
     */
    override fun accept(uiEvent: UIEvent?) {
        if (uiEvent is BaseFilterDialogUiEvent.FilterChanged &&
            uiEvent.showSearchCount
        ) {
            when (val value = uiEvent.filterDialogResult) {
                is FilterDialogResult.SelectResult -> {
                    val filterDialogType = value.filterDialogType
                    // Only dialog types 4 (date) and 7 (sort) change the filter, and other select results are
                    // dropped. The payload cast throws if its runtime type does not match.
                    when (filterDialogType) {
                        4 -> {
                            updateFilter(filter.copy(date = value.payload as Long))
                        }
                        7 -> {
                            updateFilter(filter.copy(sortMode = value.payload as Int))
                        }
                        else -> {
                        }
                    }
                }
                is FilterDialogResult.PriceResult -> {
                    updateFilter(filter.copy(
                        bottomPrice = value.from,
                        topPrice = value.to
                    ))
                }
                is FilterDialogResult.SalaryResult -> {
                    // Salary bounds are written into the same bottomPrice and topPrice fields that
                    // the price result uses, together with the salary type.
                    updateFilter(filter.copy(
                        bottomPrice = value.from,
                        topPrice = value.to,
                        salaryType = value.salaryType
                    ))
                }
                is FilterDialogResult.LocationRangeResult -> {
                    // A null range keeps the previous radius, so choosing only a location does not
                    // reset it.
                    updateFilter(filter.copy(
                        location = value.location,
                        radius = value.range ?: filter.radius
                    ))
                }
            }
        }
    }

    /**
     * The local copy is replaced before the interactor is called, so the next event builds on this
     * change.
     */
    private fun updateFilter(filter: Filter) {
        this.filter = filter
        searchCountInteractor.onFilterChange(filter)
    }

    private fun subscribeToSearchCount() {
        // The subscription is stored under FILTER_SEARCH_COUNT, so subscribing again after an
        // error replaces the entry under that key instead of adding another one.
        disposables.set(FILTER_SEARCH_COUNT, searchCountInteractor.subscribeOnSearchCountResult()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::handleSearchCountResult) {
                Timber.e(it)
                // An errored stream delivers nothing further, so it is subscribed again after the
                // error is logged.
                subscribeToSearchCount()
            })
    }

    private fun handleSearchCountResult(result: SearchCountResult) {
        // Loading shows a spinner with empty text. TextButton stops the spinner and shows the
        // interactor's text.
        when (result) {
            is SearchCountResult.Loading -> {
                postViewState(
                    BaseFilterDialogViewState(
                        true,
                        ""
                    )
                )
            }
            is SearchCountResult.TextButton -> {
                postViewState(
                    BaseFilterDialogViewState(
                        false,
                        result.text
                    )
                )
            }
        }
    }

    companion object {
        private const val FILTER_SEARCH_COUNT = "filter_search_count"
    }
}
