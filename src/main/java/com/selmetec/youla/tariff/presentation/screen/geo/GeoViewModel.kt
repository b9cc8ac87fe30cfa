/*
 * Loads geo items for the geo screen, runs searches on them and passes user choices to an
 * interactor. The Init event picks the interactor by a type string from its bundle and starts the
 * first load. Load and search each run on the work scheduler, return on main and push a fresh
 * GeoState to statesProcessor. Back and Select events are forwarded to the interactor. Every other
 * event needs Init to have run first.
 */
package com.selmetec.youla.tariff.presentation.screen.geo

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.tariff.domain.GeoTypesEvent
import com.selmetec.youla.tariff.domain.interactors.GeoTypesInteractor
import com.selmetec.youla.tariff.domain.interactors.GeoTypesInteractorFactory
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import timber.log.Timber

class GeoViewModel @Inject constructor(
    private val geoTypesInteractorFactory: GeoTypesInteractorFactory,
    private val schedulersFactory: SchedulersFactory
) : BaseVm<ViewState>() {
    /**
     * Set only in the Init branch; using it before then throws.
     */
    private lateinit var geoTypesInteractor: GeoTypesInteractor

    /**
     * A publish processor does not replay, so a subscriber joining after an emission misses
     * earlier states.
     */
    private val statesProcessor: PublishProcessor<GeoState> = PublishProcessor.create()
    fun getStatesFlowable(): Flowable<GeoState> = statesProcessor

    private fun load() {
        // Errors are only logged, so a failed load emits no state and leaves the last state on
        // screen.
        val disposable = geoTypesInteractor.getGeoTypes()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::publishLoaded, ::logLoadError)
        addDisposable(disposable)
    }

    private fun publishLoaded(items: List<GeoItem>) {
        val state = GeoState(items)
        statesProcessor.onNext(state)
    }

    private fun logLoadError(e: Throwable) = Timber.e(e)

    private fun search(query: String) {
        val disposable = geoTypesInteractor.findGeoType(query)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::publishSearchResult, ::logSearchError)
        // Kept under the "search" key.
        addDisposable("search", disposable)
    }

    private fun publishSearchResult(items: List<GeoItem>) {
        val state = GeoState(items)
        statesProcessor.onNext(state)
    }

    private fun logSearchError(e: Throwable) = Timber.e(e)

    override fun accept(geoUiEvent: UIEvent) {
        when(geoUiEvent) {
            is BaseUiEvent.Init -> {
                // The bundle must hold this key, or the not-null assertion throws.
                val type = geoUiEvent.bundle.getString("y_extra_key_interactor_type")!!
                geoTypesInteractor = geoTypesInteractorFactory.get(type)
                load()
            }
            is BaseUiEvent.NavigationBack -> {
                geoTypesInteractor.sendGeoTypesEvent(BaseUiEvent.NavigationBack())
            }
            is GeoUiEvent.Select -> {
                val geoType = geoUiEvent.meta
                geoTypesInteractor.sendGeoTypesEvent(GeoTypesEvent.GeoTypeSelected(geoType))
            }
            is YUIEvent.AfterTextChange -> search(geoUiEvent.editable.toString())
        }
    }
}
