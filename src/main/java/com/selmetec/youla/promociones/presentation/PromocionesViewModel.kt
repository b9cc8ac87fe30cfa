/*
 * Drives the promotions screen by turning UI events into navigation events or into a load of
 * promotions from the API. A load posts Loading, maps the DTOs to display items, and applies the
 * schedulers factory's transform. It then posts Loaded, Empty or Error. The disposable stored
 * under one key tracks the running request and blocks a second load until the first one finishes.
 */
package com.selmetec.youla.promociones.presentation

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.promociones.R
import com.selmetec.youla.promociones.api.PromocionesApi
import com.selmetec.youla.promociones.delegate.PromocionesAnalyticsDelegate
import com.selmetec.youla.promociones.model.PromocionesDto
import com.selmetec.youla.utils.DateTimeFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.vm.BaseVm
import javax.inject.Inject

class PromocionesViewModel @Inject constructor(
        private val dateTimeFormatter: DateTimeFormatter,
        private val promocionesApi: PromocionesApi,
        private val promocionesAnalyticsDelegate: PromocionesAnalyticsDelegate,
        private val resourceProvider: ResourceProvider,
        private val schedulersFactory: SchedulersFactory
) : BaseVm() {

    /**
     * Maps each UI event to one action. Clicks, back and enter become router events. Init loads
     * with its source screen, while Refresh and Retry load without one, so no analytics event
     * follows them. Other events are ignored.
     */
    override fun accept(uiEvent: UIEvent) {
        if (uiEvent is PromocionesUiEvent.Back) {
            postEvent(PromocionesRouterEvent.Close())
        } else if (uiEvent is PromocionesUiEvent.Click.Button) {
            postEvent(PromocionesRouterEvent.OpenFromJson(uiEvent.action))
        } else if (uiEvent is PromocionesUiEvent.Click.Info) {
            postEvent(PromocionesRouterEvent.OpenSupport(uiEvent.url))
        } else if (uiEvent is PromocionesUiEvent.Enter) {
            postEvent(PromocionesRouterEvent.OpenEnterScreen())
        } else if (uiEvent is PromocionesUiEvent.Init) {
            startLoad(uiEvent.sourceScreen)
        } else if (uiEvent is PromocionesUiEvent.Refresh || uiEvent is PromocionesUiEvent.Retry) {
            startLoad(null)
        }
    }

    private fun startLoad(sourceScreen: String?) {
        // A stored disposable means a load is still running, so another Init, Refresh or Retry is
        // dropped rather than starting a parallel request.
        if (containsDisposable(KEY_DISPOSABLE)) {
            return
        }

        postEvent(PromocionesViewState.Loading())
        load(sourceScreen)
    }

    private fun load(sourceScreen: String?) {
        set(
                KEY_DISPOSABLE,
                promocionesApi.load()
                        .map(::convert)
                        .transform(schedulersFactory)
                        .subscribe(
                                {
                                    // A successful response whose items were all filtered out
                                    // counts as Empty, not Loaded.
                                    if (it.size > 0) {
                                        postEvent(PromocionesViewState.Loaded(it))
                                    } else {
                                        postEvent(PromocionesViewState.Empty())
                                    }
                                    // Clearing the key lets startLoad run again. Analytics is sent
                                    // only after a successful load, and only when a source screen
                                    // was given.
                                    clearDisposable(KEY_DISPOSABLE)
                                    sourceScreen?.let(promocionesAnalyticsDelegate::send)
                                },
                                {
                                    // A failure posts Error and clears the key so Retry can start
                                    // a new load. No analytics is sent.
                                    postEvent(PromocionesViewState.Error())
                                    clearDisposable(KEY_DISPOSABLE)
                                }
                        )
        )
    }

    // Keeps only statuses 1 and 2; status 1 marks an active item
    private fun convert(dtos: List<PromocionesDto>): List<PromocionesItem> {
        // Example: DTOs with statuses 1, 3 and 2 give two items, the first active and the second
        // inactive. Each date is the expiry date without its year, placed into a string resource.
        return dtos
                .filter {
                    it.status == 1 || it.status == 2
                }.map {
                    PromocionesItem(
                            isActive = it.status == 1,
                            date = resourceProvider.getString(
                                    R.string.promociones_date,
                                    dateTimeFormatter.getDateWithoutYear(it.dateExpired)
                            ),
                            title = it.title,
                            action = it.action,
                            description = it.description,
                            promo = it.promo,
                            helpUrl = it.helpUrl
                    )
                }
    }

    companion object {
        private const val KEY_DISPOSABLE = "key_disposable"
    }
}
