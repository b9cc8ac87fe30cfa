/*
 * Drives a promocode list screen: it loads promocodes along with a refresh of the current user,
 * maps them into adapter items and publishes screen state, while navigation and one-off view
 * effects go out on separate streams. UI events enter through handleUIEvents. Buying a promocode
 * calls the API, writes the new bonus balance to the account user, patches the matching Active
 * item with the returned code, rebuilds the header and then copies the code. init must be called
 * first: it restores a state saved by onSave or starts a load. The network subscriptions are held
 * under string keys and cleared in onCleared.
 */
package com.selmetec.youla.vm

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.selmetec.youla.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.ExternalPromocodesAnalytics
import com.selmetec.youla.api.ExternalPromocodeApi
import com.selmetec.youla.external_promocodes.ExternalPromocodesAdapterItems
import com.selmetec.youla.external_promocodes.ExternalPromocodesMapper
import com.selmetec.youla.external_promocodes.ExternalPromocodesState
import com.selmetec.youla.external_promocodes.ExternalPromocodesUIEvent
import com.selmetec.youla.external_promocodes.ExternalPromocodesViewEffect
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.promocodes_shop.Promocode
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.services.UserService
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.statusCode
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class ExternalPromocodesVm @Inject constructor(
        private val api: ExternalPromocodeApi,
        private val am: YAccountManager,
        private val sf: SchedulersFactory,
        private val mapper: ExternalPromocodesMapper,
        private val analytics: ExternalPromocodesAnalytics,
        private val us: UserService,
        rp: ResourceProvider
) : ViewModel() {

    /**
     * The key is built from the class name, so this entry keeps its own slot in a shared bundle.
     */
    private val STATE_KEY = javaClass.name + "_state_key"

    /**
     * The strings are resolved lazily, on first use rather than at construction; rp is used
     * nowhere else.
     */
    private val promocodeCopied: String by lazy { rp.getString(R.string.promocode_copied) }
    private val nothingYet: String by lazy { rp.getString(R.string.nothing_yet) }
    private val comingSoon: String by lazy { rp.getString(R.string.promocodes_coming_soon) }
    /**
     * Shown as the dummy when a load succeeds with an empty list.
     */
    private val emptyDummyItem: EmptyDummyItem by lazy { EmptyDummyItem(R.drawable.pic_empty_promocodes, nothingYet, comingSoon) }

    /**
     * Keeps the latest state, so a view that resubscribes gets it at once, and onSave and the buy
     * handler can read value; value is null until the first state is set.
     */
    private val uiState: BehaviorSubject<ExternalPromocodesState> = BehaviorSubject.create()
    /**
     * Route events and view effects go only to current subscribers, so one emitted while nothing
     * is subscribed is lost.
     */
    private val route: PublishSubject<RouteEvent> = PublishSubject.create()
    private val viewEffect: PublishSubject<ExternalPromocodesViewEffect> = PublishSubject.create()
    private val compositeDisposable = CompositeDisposablesMap()

    fun getRouteEvents(): Observable<RouteEvent> = route
    fun getState(): Observable<ExternalPromocodesState> = uiState
    fun getViewEffect(): Observable<ExternalPromocodesViewEffect> = viewEffect

    /**
     * A saved state is re-emitted with no network call; a load runs only when the bundle holds
     * none.
     */
    fun init(b: Bundle) {
        (b.getParcelable<ExternalPromocodesState>(STATE_KEY))?.let {
            setState(it)
        } ?: run { load() }
    }

    fun handleUIEvents(event: UIEvent) {
        when (event) {
            is ExternalPromocodesUIEvent.Copy -> {
                analytics.copy(event.promocodeId, event.code)
                copyPromocode(event.code)
            }
            is ExternalPromocodesUIEvent.Link -> {
                // A null promocode reaches analytics as an empty string.
                analytics.openApp(event.promocodeId, event.promocode.orEmpty())
                setRouteEvent(RouteEvent.Link(event.link))
            }
            is ExternalPromocodesUIEvent.Buy -> {
                analytics.buy(event.promocodeId, event.meta.bonusesCost)
                setViewEffect(ExternalPromocodesViewEffect.FullscreenLoading(true))

                compositeDisposable.put(
                        "promocodes_external_buy",
                        api.buy(event.promocodeId)
                        .transform(sf)
                        .map {
                            // Writes the purchase's bonus balance into the account user before the
                            // list is rebuilt; this does nothing when there is no user.
                            am.user?.accountBonusCount = it.bonusCount
                            it
                        }
                        .subscribe(
                                { response ->
                                    val list = uiState.value?.items
                                            ?.map {
                                                // Only the Active item whose id matches the bought
                                                // promocode gets the returned code; every other item
                                                // passes through unchanged.
                                                when (it) {
                                                    is ExternalPromocodesAdapterItems.Active -> {
                                                        if (it.id == event.promocodeId)
                                                            mapper.updateCode(it, response.code)
                                                        else it
                                                    }
                                                    else -> it

                                                }
                                            }
                                            ?.map {
                                                // Header items are regenerated from mapper.header()
                                                // rather than kept, after the bonus count above has
                                                // been updated.
                                                when (it) {
                                                    is ExternalPromocodesAdapterItems.Header -> mapper.header()
                                                    else -> it
                                                }
                                            }
                                            ?: emptyList()
                                    // If no state was emitted yet, the list is empty and this
                                    // state carries empty items rather than the empty dummy.
                                    setState(ExternalPromocodesState(items = list))
                                    // The bought code is put on the clipboard route right after
                                    // the list update, as with a manual copy.
                                    copyPromocode(response.code)
                                },
                                {
                                    analytics.buyError(event.promocodeId, it.statusCode())
                                    // A failed purchase leaves the current state in place and only
                                    // emits an Error effect.
                                    setViewEffect(ExternalPromocodesViewEffect.Error(it))
                                }
                        ))
            }
            is ExternalPromocodesUIEvent.Expand -> {
                analytics.expand(event.promocodeId)
            }
            is YUIEvent.Base -> when (event.id) {
                // Refresh reruns the full load, user refresh included; other Base ids are ignored.
                YUIEvent.REFRESH -> load()
                YUIEvent.BACK -> setRouteEvent(RouteEvent.Back())
            }
        }
    }

    private fun copyPromocode(code: String) {
        setRouteEvent(RouteEvent.Copy(code, promocodeCopied))
    }

    // the current user is refreshed alongside the list, only the list is kept
    private fun load() = compositeDisposable.put(
            "promocodes_external_load",
            api.load()
                    .zipWith(us.updateCurrentUser(), BiFunction { t1: List<Promocode>, _ -> t1 })
                    .transform(sf)
                    .doOnSubscribe { setViewEffect(ExternalPromocodesViewEffect.Loading(true)) }
                    .map { mapper.map(it) }
                    .subscribe({ handleResponse(it) }, { setState(ExternalPromocodesState(dummy = mapper.error(it))) })
    )

    private fun handleResponse(list: List<ExternalPromocodesAdapterItems>) {
        // For example, an empty mapped list produces a state with only the dummy, while three
        // items produce a state with those items and no dummy.
        if (list.isEmpty()) setState(ExternalPromocodesState(dummy = emptyDummyItem))
        else setState(ExternalPromocodesState(items = list))
    }

    private fun setState(state: ExternalPromocodesState) = uiState.onNext(state)
    private fun setRouteEvent(event: RouteEvent) = route.onNext(event)
    private fun setViewEffect(effect: ExternalPromocodesViewEffect) = viewEffect.onNext(effect)

    fun onSave(b: Bundle) {
        // If no state was ever emitted, null is stored, and init then starts a fresh load.
        b.putParcelable(STATE_KEY, uiState.value)
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the load and buy subscriptions held in the map when the ViewModel is destroyed.
        compositeDisposable.clearAll()
    }
}
