/*
 * Runs a payment web page. init picks the payment and analytics interactors by bundle key,
 * subscribes to the interactor's UI events, sends a state with the prepared URL and logs a show
 * event. Progress and error events from the interactor become view states on the main scheduler.
 * Messages that the page posts through the JavaScript bridge update screenType, which decides
 * whether back closes the screen or moves back in the web view. Close, back and JSON parse errors
 * each call interactor.back and log a close event. init must come before any other call, because
 * it sets both lateinit interactors.
 */
package com.selmetec.youla.presentation.viewmodels

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.lifecycle.ViewModel
import com.selmetec.youla.actions.Action
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.domain.interactors.AnalyticsInteractor
import com.selmetec.youla.domain.interactors.AnalyticsInteractorFactory
import com.selmetec.youla.domain.interactors.WebViewPaymentInteractor
import com.selmetec.youla.domain.interactors.WebViewPaymentInteractorFactory
import com.selmetec.youla.payment_services.models.AnalyticEvents
import com.selmetec.youla.models.constants.PaymentMethod
import com.selmetec.youla.network.WebParamsProvider
import com.selmetec.youla.presentation.PaymentWebViewUIEvents
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.web.WebAppInterface
import com.selmetec.youla.web.WebInterfaceListener
import com.selmetec.youla.web.WebViewActionListener
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class VasPayWebViewViewModel @Inject constructor(private val webViewPaymentInteractorFactory: WebViewPaymentInteractorFactory,
                                                 private val analyticsInteractorFactory: AnalyticsInteractorFactory,
                                                 private val schedulersFactory: SchedulersFactory,
                                                 private val webViewParamsProvider: WebParamsProvider): ViewModel(),
                                                                                                         WebInterfaceListener,
                                                                                                         WebViewActionListener {

    /**
     * A state is not replayed, so the view must subscribe to getEvents before init, or it misses
     * the URL state.
     */
    private val processor = PublishProcessor.create<VasPayWebViewState>()
    /**
     * Holds the subscription to interactor events, which is cleared in onCleared.
     */
    private val disposables = CompositeDisposable()
    private lateinit var interactor: WebViewPaymentInteractor
    private lateinit var analyticInteractor: AnalyticsInteractor

    /**
     * Starts empty and is set by getScreenType or by page messages. Only the value screen_error
     * changes how back behaves.
     */
    private var screenType: String = ""

    fun getEvents(): Flowable<VasPayWebViewState> = processor

    fun init(arguments: Bundle, isRestored: Boolean) {
        val interactorKey = arguments.getString("y_extra_key_interactor_type")!!
        interactor = webViewPaymentInteractorFactory.get(interactorKey)

        val analyticKey = arguments.getString("y_extra_key_interactor_type")!!
        analyticInteractor = analyticsInteractorFactory.get(analyticKey)

        val url = arguments.getString("y_extra_key_web_view_url", "")
        // -1 marks a missing payment method, and then screenType stays empty.
        val paymentMethod = arguments.getInt("y_extra_key_web_view_payment_method", -1)
        if(paymentMethod != -1) {
            // Method 1 gives the phone screen and 2 gives the card screen. Any other value makes
            // init throw IllegalArgumentException.
            screenType = getScreenType(paymentMethod)
        }

        // This must come after interactor is assigned, because subscribe reads
        // interactor.uiEvents.
        subscribe()

        processor.onNext(VasPayWebViewState(urlParams = webViewParamsProvider.prepareLoadUrl(url)))
        analyticInteractor.handleAnalyticEvent(AnalyticEvents.ShowWebViewBuy(isRestored))
    }

    /**
     * Android calls JavaScript interface methods on a WebView background thread, not on the main
     * thread.
     */
    @JavascriptInterface
    fun notify(json: String, url: String) {
        try {
            // The Boolean result is ignored here. Only a JSON parse failure leads to the error
            // path.
            handlePostMessage(JSONObject(json), url)
        } catch (e: JSONException) {
            onHandleError()
        }
    }

    fun handleEvents(event: UIEvent) {
        when(event) {
            is PaymentWebViewUIEvents.MoveBackWebView -> handleBack(event)
            is PaymentWebViewUIEvents.Retry -> handleRetry(event)
            is PaymentWebViewUIEvents.CancelRetry -> handleCancelRetry(event)
        }
    }

    private fun subscribe() {
        // Events are moved to the main thread before states are sent, and events that are not of
        // the web view type are dropped.
        disposables.add(interactor.uiEvents
                .observeOn(schedulersFactory.main)
                .ofType(PaymentWebViewUIEvents::class.java)
                .subscribe(Consumer { event ->
                    if(event is PaymentWebViewUIEvents.Progress) {
                        //show loading with screen
                        sendState(VasPayWebViewState(isBlockedScreenLoading = event.isShown))
                        // Progress events stop here, so they never reach the error check below.
                        return@Consumer
                    }
                    // A retry flag on the error chooses whether the view shows a plain error or
                    // one with a retry action.
                    if(event is PaymentWebViewUIEvents.Error) {
                        sendState(VasPayWebViewState(error = event.e,
                                                     errorWithAction = event.actionRetry))
                    }
        }))
    }

    private fun handleBack(event: PaymentWebViewUIEvents.MoveBackWebView) {
        // Once the page has reported an error, back closes the screen even when the web view has
        // history. Otherwise back closes only when the web view cannot go back.
        if (screenType == "screen_error" || !event.canBack) {
            actionClose()
        } else {
            sendState(VasPayWebViewState(goBackWebView = true))
        }
    }

    private fun handleRetry(event: PaymentWebViewUIEvents.Retry) {
        interactor.retry()
    }

    private fun handleCancelRetry(event: PaymentWebViewUIEvents.CancelRetry) {
        interactor.cancelRetry()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    override fun handlePostMessage(jsonObject: JSONObject?, url: String?): Boolean {
        // A false result means the message was not handled.
        jsonObject ?: return false
        // Messages whose name is not one of the VAS payment names are rejected.
        if(jsonObject.optString("name") !in WebAppInterface.NotificationEventKeys.VAS_PAYMENT_NAMES) return false

        // Only init and error change screenType. retry, submit and unknown actions leave it as it
        // is, and every accepted message returns true.
        when(jsonObject.optString("action", "")) {
            "init" -> {
                screenType = "screen_payment_by_phone"
            }
            "retry" -> {}
            "error" -> {
                screenType = "screen_error"
            }
            "submit" -> {}
        }

        return true
    }

    /**
     * These two callbacks do nothing here.
     */
    override fun actionScreen(action: Action?) { }

    override fun actionLate() { }
    /**
     * Ends the same way as actionClose and actionBack: the interactor goes back and a close event
     * is logged.
     */
    override fun onHandleError() {
        interactor.back()
        analyticInteractor.handleAnalyticEvent(AnalyticEvents.CloseWebView())
    }

    override fun actionClose() {
        interactor.back()
        analyticInteractor.handleAnalyticEvent(AnalyticEvents.CloseWebView())
    }

    override fun actionBack() {
        interactor.back()
        analyticInteractor.handleAnalyticEvent(AnalyticEvents.CloseWebView())
    }

    override fun actionSuccess() {
        // Success does not log a close event.
        interactor.successWebPay()
    }

    private fun sendState(state: VasPayWebViewState) = processor.onNext(state)

    /**
     * The lint check is suppressed because the when handles only two of the annotated payment
     * methods.
     */
    @SuppressLint("SwitchIntDef")
    private fun getScreenType(@PaymentMethod paymentMethod: Int): String {
        return when(paymentMethod) {
            1 -> {
                "screen_payment_by_phone"
            }
            2 -> {
                "screen_payment_by_card"
            }
            else -> throw IllegalArgumentException("this payment method is not supported yet")
        }
    }

}
