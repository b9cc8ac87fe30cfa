/*
 * Drives the apply button of the location screen, optionally filling it with a live search-result
 * count. InitNested posts the configured button text. When the config enables the counter, it also
 * subscribes to the count interactor. Loading and text results then update the posted button
 * state. Camera idle and radius-bubble selections copy the latest location and radius into the
 * filter and send it to the interactor. The latest location arrives through init, and at least one
 * location must have arrived before such an event.
 */
package com.selmetec.youla.choose_location.presentation.view_model.delegates

import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.choose_location.R
import com.selmetec.youla.choose_location.presentation.LocationViewStateAll.ApplyBtnState
import com.selmetec.youla.choose_location.presentation.LocationViewStateAll.CurrentLocationState
import com.selmetec.youla.choose_location.presentation.event.ChooseLocationUiEvent
import com.selmetec.youla.choose_location.presentation.view_model.NestedVm
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.SearchCountInteractor
import com.selmetec.youla.filters.api.domain.SearchCountResult
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.Flowable
import javax.inject.Inject
import timber.log.Timber

class SearchCountResultsViewModel @Inject constructor(
    rxFilterManager: RxFilterManager,
    private val searchCountInteractor: SearchCountInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider
) : NestedVm<ApplyBtnState>() {

    private var searchCounterEnabled = false
    private lateinit var currentLocation: CurrentLocationState
    /**
     * Read once at construction; from then on only changed locally and pushed to the interactor.
     */
    private var currentFilter: Filter = rxFilterManager.getCurrentFilter()

    private fun currentApplyBtnState(): ApplyBtnState {
        // Falls back to a default button, using the show-adverts string with the flag false, when
        // no state has been posted yet.
        return viewStateProcessor.value ?: ApplyBtnState(resourceProvider.getString(R.string.location_show_adverts), false)
    }

    internal fun handleSearchCountResult(it: SearchCountResult) {
        when (it) {
            is SearchCountResult.Loading -> {
                // Loading clears the text and sets the second field to true; a later TextButton
                // restores text and sets it back to false.
                postViewState(currentApplyBtnState().copy("", true))
            }
            is SearchCountResult.TextButton -> {
                postViewState(currentApplyBtnState().copy(it.text, false))
            }
        }
    }

    private fun subscribeToSearchCount() {
        disposables["filter_search_count"] = searchCountInteractor
            .subscribeOnSearchCountResult()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ handleSearchCountResult(it) }, { handleSearchError(it) })
    }

    private fun handleSearchError(it: Throwable) {
        Timber.e(it)
        // Resubscribing after logging keeps the counter alive after a failed stream instead of
        // leaving the button frozen.
        subscribeToSearchCount()
    }

    private fun applyRadius(radius: Int?) {
        // With the counter off, location and radius changes are not tracked in the filter at all.
        if (searchCounterEnabled) {
            currentFilter = currentFilter.copy(
                location = currentLocation.location,
                radius = radius ?: currentFilter.radius,
                isLocationChanged = true
            )
            searchCountInteractor.onFilterChange(currentFilter)
        }
    }

    override fun init(locationState: Flowable<CurrentLocationState>) {
        // Only the latest location is stored; this subscription sets no schedulers and has no
        // error handler.
        disposables["location"] = locationState.subscribe { currentLocation = it }
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is ChooseLocationUiEvent.InitNested -> {
                // The button text is posted before subscribing, so count results overwrite the
                // configured text.
                postViewState(ApplyBtnState(event.config.applyButtonText))
                searchCounterEnabled = event.config.showSearchCounter
                if (searchCounterEnabled) {
                    subscribeToSearchCount()
                }
            }
            is MapUiEvent.Camera.Idle -> {
                applyRadius(null)
            }
            is SelectableBubbleViewHolder.SelectableBubbleSelectedUIEvent -> {
                // Bubble data that is not an Int becomes null, which keeps the current radius.
                applyRadius(event.data as? Int)
            }
        }
    }
}
