/*
 * Drives the tariff screen by loading tariff data through the interactor and publishing view
 * states and navigation routes on two behavior processors. UI events and web view callbacks become
 * further loads or routes. Each load first emits a loading state, then either the item list or the
 * error. The metadata taken from the list's header item decides what the edit and action buttons
 * do. All subscriptions share one composite disposable that is cleared with the view model.
 */
package com.selmetec.youla.presentation.viewmodels

import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.lifecycle.ViewModel
import com.selmetec.youla.actions.Action
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.domain.interactors.TariffInteractor
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.TariffAdapterItemMeta
import com.selmetec.youla.models.TariffHeaderItem
import com.selmetec.youla.network.WebParamsProvider
import com.selmetec.youla.presentation.TariffEvent
import com.selmetec.youla.presentation.TariffRoute
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.web.WebInterfaceListener
import com.selmetec.youla.web.WebViewActionListener
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class TariffViewModel @Inject constructor(
    private val interactor: TariffInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val webViewParamsProvider: WebParamsProvider
) : ViewModel(), WebInterfaceListener, WebViewActionListener {

    /**
     * Bundle key under which tariffMeta is saved and restored.
     */
    private val EXTRA_KEY_TARIFF_META = "y_extra_key_tariff_meta"

    /**
     * Null until a loaded list contains a header item or a restore supplies it; while it is null,
     * accept-edit and the action button do nothing.
     */
    private var tariffMeta: TariffAdapterItemMeta? = null

    /**
     * Behavior processors replay their latest value, so a subscriber that attaches late still gets
     * the current state and route.
     */
    private val _routes: BehaviorProcessor<TariffRoute> = BehaviorProcessor.create()
    private val _states: BehaviorProcessor<TariffViewState> = BehaviorProcessor.create()

    private val compositeDisposable = CompositeDisposable()

    val states: Flowable<TariffViewState>
        get() = _states

    val routes: Flowable<TariffRoute>
        get() = _routes

    init {
        // Runs at construction, so the loading state and the TariffList route are already held for
        // the first subscribers.
        loadTariff()
        sendRoute(TariffRoute.TariffList())
    }

    @JavascriptInterface
    fun notify(json: String, url: String) {
        try {
            // Malformed JSON leads to a Back(false) route instead of an exception.
            handlePostMessage(JSONObject(json), url)
        } catch (e: JSONException) {
            onHandleError()
        }
    }

    fun handleEvent(event: UIEvent) {
        when (event) {
            is TariffEvent.EditTariff -> handleEditTariff()
            is TariffEvent.AcceptEdit -> handleAcceptEdit()
            is TariffEvent.ActionTariff -> handleActionBtnTariff()
            is TariffEvent.StartLoadUrl -> handleStartLoadUrl(event.url)
            is TariffEvent.RefreshTariff -> handleRefresh()
        }
    }

    fun restore(savedInstanceState: Bundle) {
        // Yields null if the bundle has no entry under the key, which leaves the metadata empty.
        tariffMeta = savedInstanceState.getParcelable<TariffAdapterItemMeta>(EXTRA_KEY_TARIFF_META)
    }

    fun saveState(outState: Bundle) {
        outState.putParcelable(EXTRA_KEY_TARIFF_META, tariffMeta)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending loads so their results no longer reach the processors.
        compositeDisposable.clear()
    }

    override fun onHandleError() {
        sendRoute(TariffRoute.Back(false))
    }

    override fun actionClose() {
        sendRoute(TariffRoute.Back(false))
    }

    override fun actionBack() {
        sendRoute(TariffRoute.Back(false))
    }

    override fun actionSuccess() {
        // The only callback that sends Back(true); close, back and errors all send false.
        sendRoute(TariffRoute.Back(true))
    }

    private fun handleAcceptEdit() {
        tariffMeta?.let {
            sendRoute(TariffRoute.EditTariffBrowser(it.urlEditTariff))
        }
    }

    private fun loadTariff() {
        sendState(TariffViewState(isLoading = true))
        val single = interactor.loadTariff().transform(schedulersFactory)
        compositeDisposable.add(
            single.subscribe(
                this::showData, this::showError
            )
        )
    }

    private fun handleRefresh() {
        sendState(TariffViewState(isLoading = true))
        val single = interactor.refreshTariff().transform(schedulersFactory)
        compositeDisposable.add(
            single.subscribe(
                this::showData, this::showError
            )
        )
    }

    private fun handleEditTariff() {
        sendRoute(TariffRoute.TariffAlert())
    }

    private fun handleActionBtnTariff() {
        tariffMeta?.let {
            // A failed payment routes to the pay URL built from this tariff id; otherwise the
            // tariff is prolonged, which loads a new list.
            if (it.isFaildPayment) {
                sendRoute(TariffRoute.PayTariff(interactor.buildTariffPayUrl(it.tariffId)))
            } else {
                prolongTariff(it.tariffId)
            }
        }
    }

    private fun sendState(state: TariffViewState) {
        _states.onNext(state)
    }

    private fun sendRoute(route: TariffRoute) {
        _routes.onNext(route)
    }

    private fun showData(items: List<AdapterItem>) {
        // Only the first TariffHeaderItem counts; with none, tariffMeta becomes null.
        val item = items.firstOrNull { it is TariffHeaderItem }
        this.tariffMeta = item?.meta as TariffAdapterItemMeta?
        val showContent = tariffMeta?.isWaitingPayment == false
        sendState(TariffViewState(items = items, showEditBtn = showContent))
    }

    private fun showError(ex: Throwable) {
        sendState(TariffViewState(throwable = ex))
    }

    private fun prolongTariff(id: String) {
        sendState(TariffViewState(isLoading = true))
        val single = interactor.prolongTariff(id).transform(schedulersFactory)
        compositeDisposable.add(
            single.subscribe(
                this::showData, this::showError
            )
        )
    }

    private fun handleStartLoadUrl(url: String) {
        sendState(TariffViewState(urlParams = webViewParamsProvider.prepareLoadUrl(url)))
    }

    override fun actionLate() {}

    override fun actionScreen(action: Action?) {}

    override fun handlePostMessage(jsonObject: JSONObject?, url: String?): Boolean {
        return true
    }
}
