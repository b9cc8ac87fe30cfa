/*
 * Keeps the feed's location label and turns UI events into label updates, one-shot dialog effects
 * and changes to the current filter. State goes out through a replaying processor, so a new
 * subscriber gets the latest label at once. Effects go through a plain publish processor, so they
 * reach only subscribers present at emission. While the view is attached, session location changes
 * are geocoded on the work scheduler and the resulting address replaces the label on the main
 * scheduler. A click opens the location dialog, and the dialog's result is written back into the
 * filter through RxFilterManager.
 */
package com.selmetec.youla.filters.fastfilters.location

import androidx.lifecycle.ViewModel
import com.selmetec.youla.R
import com.selmetec.youla.adapters.SelectableBubbleItem
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.data.provider.SessionLocationProvider
import com.selmetec.youla.filters.domain.analytic.AnalyticsFilterAction
import com.selmetec.youla.filters.domain.analytic.AnalyticsFilterName
import com.selmetec.youla.filters.domain.analytic.FastFiltersAnalytics
import com.selmetec.youla.filters.api.presentation.FastFiltersItemGenerator
import com.selmetec.youla.filters.api.data.model.copyWithAnalyticsIds
import com.selmetec.youla.filters.presentation.model.FeedLocationState
import com.selmetec.youla.filters.presentation.model.FeedLocationUIEvent
import com.selmetec.youla.filters.presentation.model.FeedLocationViewEffect
import com.selmetec.youla.filters.presentation.model.FilterDialogResult
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor
import com.selmetec.youla.geo.domain.mapper.AddressMapper
import com.selmetec.youla.location.common.data.model.toCommonLocation
import com.selmetec.youla.location.common.data.model.toEntityLocation
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class FeedLocationViewModel @Inject constructor(
        private val rxFilterManager: RxFilterManager,
        private val sessionLocationProvider: SessionLocationProvider,
        private val geoCoderInteractor: GeoCoderInteractor,
        private val schedulersFactory: SchedulersFactory,
        private val addressMapper: AddressMapper,
        private val resourceProvider: ResourceProvider,
        private val fastFiltersItemGenerator: FastFiltersItemGenerator,
        private val filtersAnalytics: FastFiltersAnalytics
) : ViewModel(), Consumer<FeedLocationUIEvent> {
    /**
     * Last posted state; updateViewStateAndPost compares against it to drop repeats, and new
     * states are built by copying it.
     */
    private var viewState: FeedLocationState
    /**
     * Replays the most recent state to each new subscriber, so a re-subscribing view shows the
     * current label without waiting for a new location.
     */
    private val viewStatePublisher = BehaviorProcessor.create<FeedLocationState>()
    val viewStateFlowable: Flowable<FeedLocationState> = viewStatePublisher
    /**
     * Effects emitted while nobody subscribes are lost, not queued.
     */
    private val viewEffectsPublisher = PublishProcessor.create<FeedLocationViewEffect>()
    fun getViewEffects(): Flowable<FeedLocationViewEffect> {
        return viewEffectsPublisher
    }

    /**
     * Taken from the latest AttachStatusChanged event and read on click to decide whether the
     * dialog gets range items.
     */
    private var isFilterable: Boolean = false
    private var sessionLocationChangesDisposable: Disposable? = null

    init {
        // A placeholder label is posted before any location has been geocoded.
        viewState = FeedLocationState(resourceProvider.getString(R.string.getting_address))
        postViewState()
    }

    override fun onCleared() {
        super.onCleared()

        // Ends the session-location stream so its callbacks no longer update state once the view
        // model is cleared.
        if (sessionLocationChangesDisposable != null) {
            sessionLocationChangesDisposable!!.dispose()
        }
    }

    override fun accept(uiEvent: FeedLocationUIEvent) {
        if (uiEvent is FeedLocationUIEvent.AttachStatusChanged) {
            isFilterable = uiEvent.isFilterable
            if (uiEvent.attached) {
                // The previous subscription is disposed first so repeated attach events do not
                // leave several streams updating the label.
                if (sessionLocationChangesDisposable != null) {
                    sessionLocationChangesDisposable!!.dispose()
                }

                // Each emitted location is geocoded in turn; the error handler is empty, so a
                // failure ends the stream and the label keeps its last value until the next
                // attach.
                sessionLocationChangesDisposable = sessionLocationProvider.sessionLocationChanges()
                        .observeOn(schedulersFactory.work)
                        .flatMapSingle { location -> geoCoderInteractor.locationByGeo(location) }
                        .observeOn(schedulersFactory.main)
                        .subscribe({ location -> updateViewStateAndPost(viewState.copy(getAddressString(location))) }, { })
            } else {
                if (sessionLocationChangesDisposable != null) {
                    sessionLocationChangesDisposable!!.dispose()
                }
            }
        } else if (uiEvent is FeedLocationUIEvent.FeedLocationClick) {
            // Analytics are logged before the dialog effect is posted.
            filtersAnalytics.fastFilterClick(0, AnalyticsFilterName.GEO, null, AnalyticsFilterAction.OPEN)

            // When not filterable the range list is empty, and the dialog then hides its range
            // row.
            postViewEffect(FeedLocationViewEffect.ShowLocationDialog(
                    resourceProvider.getString(R.string.location_title),
                    if (isFilterable) fastFiltersItemGenerator.provideRangeItems(rxFilterManager.getCurrentFilter()).map { SelectableBubbleItem(it.text, it.selected, it.data) } else emptyList(),
                    rxFilterManager.getCurrentFilter().location?.toEntityLocation()))
        } else if (uiEvent is FeedLocationUIEvent.DialogResultReceive) {
            // Any other dialog result type is ignored.
            if (uiEvent.result is FilterDialogResult.LocationRangeResut) {
                val rangeResult = uiEvent.result

                val filter = rxFilterManager.getCurrentFilter().copyWithAnalyticsIds()

                // A null range keeps the old radius (radius 5 with range null stays 5), but a null
                // location clears the filter's location.
                val newFilter = filter.copy(
                        location = rangeResult.location?.toCommonLocation(),
                        radius = rangeResult.range ?: filter.radius,
                        // Set as the feed location delegate sets it for the same dialog result.
                        isForceFilter = true,
                        isFromSavedSearchFavorites = false)
                rxFilterManager.updateCurrentFilter(newFilter)
            }
        }
    }

    private fun updateViewStateAndPost(newState: FeedLocationState) {
        // Identical states are not re-emitted, so subscribers see only real label changes.
        if (newState != viewState) {
            viewState = newState
            postViewState()
        }
    }

    private fun postViewState() {
        viewStatePublisher.onNext(viewState)
    }

    private fun postViewEffect(viewEffect: FeedLocationViewEffect) {
        viewEffectsPublisher.onNext(viewEffect)
    }

    private fun getAddressString(extendedLocation: ExtendedLocation): String {
        val address_string = addressMapper.fullAddress(extendedLocation)
        // A null or empty address falls back to the "next to you" text.
        return if (address_string.isNullOrEmpty()) resourceProvider.getString(R.string.next_to_you) else address_string
    }
}
