/*
 * Drives a payment web view screen. init uses the type string from the arguments to choose the
 * interactor, the analytics interactor and the events delegate, then posts the URL to load and
 * logs a show event. After that, UI events and page actions go to the interactor, to a go-back
 * state or to the events delegate. The three lateinit fields are set only in init, so init must
 * run before accept, actionHandler or getServiceEvents is used, or those calls throw.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels

import android.os.Bundle

import com.selmetec.youla.base.action.api.ActionHandler
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractor
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.PaymentsEventsDelegateFactory
import com.selmetec.youla.payment_services.domain.interactors.WebViewPaymentInteractor
import com.selmetec.youla.payment_services.domain.interactors.WebViewPaymentInteractorFactory
import com.selmetec.youla.payment_services.models.AnalyticEvents
import com.selmetec.youla.payment_services.presentation.model.PaymentWebViewUIEvents
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.webview.action.WebViewUrlAction
import com.selmetec.youla.webview.domain.WebParamsProvider

import io.reactivex.Flowable

import javax.inject.Inject

class VasPayWebViewViewModel @Inject constructor(
    private val webViewPaymentInteractorFactory: WebViewPaymentInteractorFactory,
    private val analyticsInteractorFactory: AnalyticsInteractorFactory,
    private val paymentsEventsDelegateFactory: PaymentsEventsDelegateFactory,
    private val webViewParamsProvider: WebParamsProvider
) :BaseVm<VasPayWebViewState>(){

    private lateinit var interactor:WebViewPaymentInteractor
    private lateinit var analyticInteractor:AnalyticsInteractor
    private lateinit var eventsDelegate : VMEventsDelegate

    /**
     * Merges the delegate's service events into the base stream, so this throws if called before
     * init has set eventsDelegate.
     */
    override fun getServiceEvents(): Flowable<ServiceEvent> =
        super.getServiceEvents()
            .mergeWith(eventsDelegate.getServiceEvents())

    fun init(arguments: Bundle, isRestored: Boolean) {
        // If the type key is missing, !! throws a NullPointerException, so the caller must put it
        // in the arguments.
        val type = arguments.getString("y_extra_key_interactor_type")!!
        interactor = webViewPaymentInteractorFactory.get(type)
        analyticInteractor = analyticsInteractorFactory[type]
        eventsDelegate = paymentsEventsDelegateFactory.get(type)
        // A missing URL key gives an empty string, which is still passed to prepareLoadUrl.
        val url = arguments
            .getString("y_extra_key_web_view_url", "")
        val urlParams = webViewParamsProvider.prepareLoadUrl(url)
        // This state carries only urlParams, so every other field takes its default value.
        postViewState(VasPayWebViewState(urlParams = urlParams))
        analyticInteractor.handleAnalyticEvent(AnalyticEvents.ShowWebViewBuy(isRestored))
    }

    override fun accept(event: UIEvent) {
        when {
            event is PaymentWebViewUIEvents.MoveBackWebView -> handleMoveBackWebView(event)
            event is PaymentWebViewUIEvents.Retry -> retry()
            event is PaymentWebViewUIEvents.CancelRetry -> cancelRetry()
            event is BaseUiEvent.NavigationBack -> closeWebView()
        }
    }

    private fun cancelRetry() = interactor.cancelRetry()

    private fun retry() = interactor.retry()


    private fun handleMoveBackWebView(event: PaymentWebViewUIEvents.MoveBackWebView) {
        // If canBack is true, a state with goBackWebView set is posted for the view to act on.
        // Otherwise the screen closes the same way as on navigation back.
        if(event.canBack){
            postViewState(VasPayWebViewState(goBackWebView = true))
        }else{
            closeWebView()
        }
    }

    /**
     * Close and Back close the screen, and Success reports the payment to the interactor. Any
     * other action is passed to the delegate as a route event.
     */
    val actionHandler = object : ActionHandler{
        override fun handleAction(action: Action) {
            when(action){
                is WebViewUrlAction.Close,
                is WebViewUrlAction.Back -> closeWebView()
                is WebViewUrlAction.Success ->  {
                    interactor.successWebPay()
                }
                else -> eventsDelegate.postEvent(BaseRouteEvent.RouteAction(action))
            }

        }
    }

    /**
     * Every close path runs through here: navigation back, MoveBackWebView with canBack false, and
     * the Close or Back actions. So each one calls interactor.back and logs CloseWebView.
     */
    private fun closeWebView() {
        interactor.back()
        analyticInteractor.handleAnalyticEvent(AnalyticEvents.CloseWebView())
    }

}
