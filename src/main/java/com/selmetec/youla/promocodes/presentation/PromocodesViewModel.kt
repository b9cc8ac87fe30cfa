/*
 * Loads the promocode list from the repository, keeps the raw data in memory and posts loading,
 * loaded, empty or error view states. It also maps each UI event to a route or service event. The
 * fetch runs on the work scheduler and results arrive on main. A disposable stored under KEY_LOAD
 * marks a load in progress. Click events are resolved by indexing the stored data with their
 * adapter position, which matches because both lists are built from the same fetch.
 */
package com.selmetec.youla.promocodes.presentation

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.models.ViewState
import com.selmetec.youla.promocodes.R
import com.selmetec.youla.promocodes.data.PromocodesRepository
import com.selmetec.youla.promocodes.domain.PromocodesAnalytics
import com.selmetec.youla.promocodes.domain.PromocodesData
import com.selmetec.youla.promocodes.domain.PromocodesRouteEvent
import com.selmetec.youla.promocodes.domain.PromocodesServiceEvent
import com.selmetec.youla.utils.DateTimeFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject
import timber.log.Timber

/**
 * Disposable key for the in-flight load; its presence is what blocks overlapping loads.
 */
private const val KEY_LOAD = "key_load"

class PromocodesViewModel @Inject constructor(
    private val dateTimeFormatter: DateTimeFormatter,
    private val promocodesAnalytics: PromocodesAnalytics,
    private val promocodesRepository: PromocodesRepository,
    private val promocodesBackgroundFactory: PromocodesBackgroundFactory,
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory
) : BaseVm<ViewState>() {
    /**
     * Raw data in adapter order. It is cleared when a load starts, so clicks during loading find
     * nothing and getOrNull drops them.
     */
    private val promocodes: MutableList<PromocodesData> = mutableListOf()

    private fun load(sourceScreen: String?) {
        // Init, Refresh and Retry all end up here. While a load is still subscribed the call is
        // ignored, so repeated requests start only one fetch.
        if (
            containsDisposable(KEY_LOAD)
        ) {
            return
        }
        postViewState(PromocodesViewState.Loading())
        loadPromocodes(sourceScreen)
    }

    private fun loadPromocodes(sourceScreen: String?) {
        promocodes.clear()
        // The mapping to adapter items runs off the main thread along with the fetch, and the pair
        // keeps the data and the items built from the same list.
        disposables[KEY_LOAD] = promocodesRepository
            .getAll()
            .map { it to toAdapterItems(it) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ (data, items) ->
                clearDisposable(KEY_LOAD)
                // KEY_LOAD was cleared just before this, so later load calls are allowed again.
                promocodes.addAll(data)

                if (items.size > 0) {
                    postViewState(PromocodesViewState.Loaded(items))
                } else {
                    postViewState(PromocodesViewState.Empty())
                }

                // Analytics are sent only on success and only when a source screen was given,
                // which only Init supplies.
                sourceScreen?.let(promocodesAnalytics::send)
            }, { error ->
                Timber.e(error)

                // Clearing the key on error lets Retry start a new load. The promocodes list stays
                // empty.
                clearDisposable(KEY_LOAD)

                postViewState(PromocodesViewState.Error(error))
            })
    }

    /**
     * Builds one item per entry in the same order, presized to the list length. The expiry date
     * goes through getDayMonth and is then inserted into the promocodes_list_date string.
     */
    private fun toAdapterItems(list: List<PromocodesData>): List<PromocodesAdapterItem> {
        return ArrayList<PromocodesAdapterItem>(list.size)
            .apply {
                list.forEach {
                    val date = dateTimeFormatter.getDayMonth(it.dateExpired)

                    add(
                        PromocodesAdapterItem(
                            background = promocodesBackgroundFactory.create(
                                colorFrom = it.bgColor.from,
                                colorTo = it.bgColor.to
                            ),
                            button = it.buttonText,
                            date = resourceProvider.getString(R.string.promocodes_list_date, date),
                            description = it.description,
                            imageUrl = it.imageUrl,
                            title = it.title
                        )
                    )
                }
            }
    }

    /**
     * A position outside promocodes, or a null help, url or action along the chain, posts nothing.
     */
    override fun accept(uiEvent: com.selmetec.youla.presentation.events.UIEvent) {
        when (uiEvent) {
            is PromocodesUiEvent.Back -> {
                postEvent(PromocodesRouteEvent.Close())
            }
            is PromocodesUiEvent.Click.DialogButton -> {
                // The position comes from the ShowDialog event posted for Info, so the dialog
                // button opens that promocode's help url.
                promocodes.getOrNull(uiEvent.position)
                    ?.help
                    ?.url
                    ?.let { PromocodesRouteEvent.Open.Support(it) }
                    ?.let { postEvent(it) }
            }
            is PromocodesUiEvent.Click.Promocode.Action -> {
                promocodes.getOrNull(uiEvent.position)
                    ?.action
                    ?.let { PromocodesRouteEvent.Open.FromJson(it) }
                    ?.let { postEvent(it) }
            }
            is PromocodesUiEvent.Click.Promocode.Coupon -> {
                promocodes.getOrNull(uiEvent.position)
                    ?.action
                    ?.let { PromocodesRouteEvent.Open.FromJson(it) }
                    ?.let { postEvent(it) }
            }
            is PromocodesUiEvent.Click.Promocode.Info -> {
                promocodes.getOrNull(uiEvent.position)
                    ?.help
                    ?.let {
                        PromocodesServiceEvent.ShowDialog(
                            position = uiEvent.position,
                            title = it.title,
                            description = it.description,
                            button = it.buttonText
                        )
                    }
                    ?.let { postEvent(it) }
            }
            is PromocodesUiEvent.Enter -> {
                postEvent(PromocodesRouteEvent.Open.EnterScreen())
            }
            is PromocodesUiEvent.Init -> {
                load(uiEvent.sourceScreen)
            }
            is PromocodesUiEvent.Refresh,
            is PromocodesUiEvent.Retry -> {
                load(null)
            }
        }
    }
}
