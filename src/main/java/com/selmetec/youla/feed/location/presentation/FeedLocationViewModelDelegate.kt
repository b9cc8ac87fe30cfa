/*
 * Drives the feed location row from the view-model side. init must be called first to supply the
 * event sink and change callback; accept then routes UI and lifecycle events. Init obtains the
 * repository and subscribes to its cached and changing data, Stop cancels the subscription and
 * Resume restores it. A click logs analytics and posts a ShowLocationDialog; a LocationRangeResult
 * writes the chosen location and radius into the category and home filters. After that, every
 * location in the filter manager is updated.
 */
package com.selmetec.youla.feed.location.presentation

import com.selmetec.youla.core.R
import com.selmetec.youla.data.model.filters.LocationItemType
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.feed.location.domain.FeedLocationItemRepository
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.copyWithAnalyticsIds
import com.selmetec.youla.filters.api.domain.AnalyticsFilterAction
import com.selmetec.youla.filters.api.domain.AnalyticsFilterName
import com.selmetec.youla.filters.api.domain.FastFiltersAnalytics
import com.selmetec.youla.filters.api.presentation.FastFiltersItemGenerator
import com.selmetec.youla.filters.api.presentation.FilterDialogResult
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import dagger.Lazy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Provider

class FeedLocationViewModelDelegate(
    feedLocationRepositoryProvider: Provider<FeedLocationItemRepository>,
    filtersAnalytics: Lazy<FastFiltersAnalytics>,
    resourceProvider: ResourceProvider,
    isFilterable: Boolean,
    rxFilterManager: RxFilterManager,
    fastFiltersItemGenerator: Provider<FastFiltersItemGenerator>
) {

    /**
     * Both lateinit fields are set only by init; accept before init throws
     * UninitializedPropertyAccessException on a click or on a data change.
     */
    private lateinit var eventsDelegate: VMEventsDelegate
    private lateinit var onDataChanged: () -> Unit

    /**
     * Stays null until the first Init, which is how Resume tells whether the row was ever created.
     */
    private var itemRepository: FeedLocationItemRepository? = null

    /**
     * Non-null means a live subscription; subscribeToChanges checks it to avoid subscribing twice.
     */
    private var subscription: Disposable? = null

    /**
     * The providers and the Lazy are resolved only when used: the repository on Init, and the
     * analytics and item generator on a click.
     */
    private val repositoryProvider = feedLocationRepositoryProvider
    private val filtersAnalytics = filtersAnalytics
    private val resourceProvider = resourceProvider
    private val isFilterable = isFilterable
    private val rxFilterManager = rxFilterManager
    private val fastFiltersItemGenerator = fastFiltersItemGenerator

    fun init(
            eventsDelegate: VMEventsDelegate,
            onDataChanged: () -> Unit
    ) {
        this.eventsDelegate = eventsDelegate
        this.onDataChanged = onDataChanged
    }

    /**
     * Events not matched below are ignored.
     */
    fun accept(event: BaseUiEvent) {
        when (event) {
            is FeedLocationUIEvent.Init -> {
                // Every Init takes a new repository from the provider, but an existing
                // subscription is kept, because subscribeToChanges returns early when one is
                // active.
                itemRepository = repositoryProvider.get()
                subscribeToChanges()
            }
            is BaseUiEvent.Resume -> {
                if (itemRepository != null) {
                    subscribeToChanges()
                }
            }
            is BaseUiEvent.Stop -> {
                // Clearing the field lets the next Resume subscribe again.
                subscription?.dispose()
                subscription = null
            }
            is FeedLocationUIEvent.FeedLocationClick -> {
                // Logs a GEO filter OPEN at position 0 with no value before the dialog is shown.
                filtersAnalytics.get().fastFilterClick(
                    0,
                    AnalyticsFilterName.GEO,
                    null,
                    AnalyticsFilterAction.OPEN
                )
                val dialog = FeedLocationServiceEvent.ShowLocationDialog(
                    title = resourceProvider.getString(R.string.location_title),
                    applyLocationButtonText = resourceProvider.getString(R.string.apply_location),
                    selectableBubbleItems =
                        if (isFilterable) {
                            // Radius bubbles are built from the current filter only when the feed
                            // is filterable; otherwise the dialog gets none.
                            fastFiltersItemGenerator.get()
                                .provideRangeItems(rxFilterManager.getCurrentFilter())
                        } else emptyList(),
                    extendedLocation = rxFilterManager.getCurrentFilter().location?: ExtendedLocation.DEFAULT_INSTANCE,
                    showSearchCounter = false
                )
                // The dialog is not opened here; the event is posted for the side that calls
                // createLocationDialog.
                eventsDelegate.postEvent(dialog)
            }
            is FeedLocationUIEvent.DialogResultReceive -> {
                val result = event.result
                // Any other dialog result type is ignored.
                if (result is FilterDialogResult.LocationRangeResult) {
                    val chosenLocation = result.location
                    // Each copy sets the new location and radius plus the two flags at positions 18 and 19,
                    // all other fields are carried over from the current filter.
                    rxFilterManager.getFilterByKey("CATEGORY_FILTER_KEY")?.copyWithAnalyticsIds()?.let { filter ->
                        rxFilterManager.updateFilterByKey(
                            "CATEGORY_FILTER_KEY",
                            filter.copy(
                                filter.component1(),
                                filter.component2(),
                                chosenLocation,
                                result.range ?: filter.radius,
                                filter.component5(),
                                filter.component6(),
                                filter.component7(),
                                filter.component8(),
                                filter.component9(),
                                filter.component10(),
                                filter.component11(),
                                filter.component12(),
                                filter.component13(),
                                filter.component14(),
                                filter.component15(),
                                filter.component16(),
                                filter.component17(),
                                true,
                                false,
                                filter.component20(),
                                filter.component21(),
                                filter.component22(),
                                filter.component23()
                            )
                        )
                    }
                    // Each key is updated only if a filter exists for it, so a missing category
                    // filter still lets the home filter change; a null range keeps that filter's
                    // own radius.
                    rxFilterManager.getFilterByKey("HOME_FILTER_KEY")?.copyWithAnalyticsIds()?.let { filter ->
                        rxFilterManager.updateFilterByKey(
                            "HOME_FILTER_KEY",
                            filter.copy(
                                filter.component1(),
                                filter.component2(),
                                chosenLocation,
                                result.range ?: filter.radius,
                                filter.component5(),
                                filter.component6(),
                                filter.component7(),
                                filter.component8(),
                                filter.component9(),
                                filter.component10(),
                                filter.component11(),
                                filter.component12(),
                                filter.component13(),
                                filter.component14(),
                                filter.component15(),
                                filter.component16(),
                                filter.component17(),
                                true,
                                false,
                                filter.component20(),
                                filter.component21(),
                                filter.component22(),
                                filter.component23()
                            )
                        )
                    }
                    // Runs after both keyed filters are written, even if neither key had a filter.
                    rxFilterManager.updateLocationAll(chosenLocation)
                }
            }
        }
    }

    private fun subscribeToChanges(){
        if (subscription == null) {
            // valueOf throws IllegalArgumentException if the current filter key is not the name of
            // a LocationItemType constant.
            val filterKey = LocationItemType.valueOf(rxFilterManager.currentFilterKey())
            // With no repository yet, nothing is subscribed and subscription stays null.
            itemRepository?.also {
                // The cached value is emitted first, then live changes; distinctUntilChanged drops
                // a change equal to the previous value, so a first change matching the cache
                // triggers only one callback.
                val items = Flowable.merge(
                    Flowable.just(it.cache(filterKey)),
                    it.getChanges(filterKey)
                ).distinctUntilChanged()

                // The emitted value is not passed on; onDataChanged only signals that the row
                // should be refreshed.
                subscription = items.subscribe({ onDataChanged() })
            }
        }
    }
}
