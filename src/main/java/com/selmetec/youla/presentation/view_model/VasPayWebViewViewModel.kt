/*
 * Backs the web-view payment screen: it turns bundle arguments into load parameters, relays
 * progress and error events from the VAS flow interactor, and reacts to messages posted by the
 * page. State commands go out through a publish processor that keeps no history, so init's load
 * command reaches only subscribers already attached. Page messages update screenType, which later
 * decides whether a back press closes the flow or steps back inside the web view. Closing,
 * erroring and backing out each call back on the interactor and log the close.
 */
package com.selmetec.youla.presentation.view_model

import com.selmetec.youla.presentation.adapters.CommonUIEvent
import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.JavascriptInterface

import androidx.lifecycle.ViewModel

import com.selmetec.youla.actions.Action
import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.models.constants.PaymentMethod
import com.selmetec.youla.network.WebParamsProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.web.WebAppInterface
import com.selmetec.youla.web.WebInterfaceListener
import com.selmetec.youla.web.WebViewActionListener

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

import kotlin.Pair

import org.json.JSONException
import org.json.JSONObject

internal class VasPayWebViewViewModel @Inject constructor(
    private val vasInteractor: VasFlowInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val webViewParamsProvider: WebParamsProvider
) : ViewModel(), WebInterfaceListener, WebViewActionListener {

    private val processor: PublishProcessor<VasPayWebViewState> = PublishProcessor.create()
    private val disposables: CompositeDisposable = CompositeDisposable()

    private var screenType: String = ""

    /**
     * Subscribed for the whole ViewModel lifetime and disposed in onCleared. Events are moved to
     * the main scheduler before filtering, and Targeted events other than Progress and Error are
     * dropped.
     */
    init {
        disposables.add(vasInteractor.uiEvents
            .observeOn(schedulersFactory.main)
            .ofType(CommonUIEvent.Targeted::class.java)
            .filter(TargetScreenPredicate)
            .subscribe(Consumer{ targeted ->
                when(targeted) {
                    is VasUIEvent.Progress -> sendState(VasPayWebViewState(isBlockedScreenLoading = targeted.isShown()))
                    is VasUIEvent.Error -> sendState(VasPayWebViewState(error = targeted.e, errorWithAction = targeted.actionRetry))
                }
            })
        )
    }

    val events: Flowable<VasPayWebViewState> get() = processor

    fun init(arguments: Bundle, isRestored: Boolean) {
        val url = arguments.getString("y_extra_key_web_view_url", "")

        // A missing key gives -1, which getScreenType rejects with IllegalArgumentException, so
        // callers must pass 1 or 2.
        @PaymentMethod val paymentMethod = arguments.getInt("y_extra_key_web_view_payment_method", -1)
        screenType = getScreenType(paymentMethod)

        val loadParams: Pair<String, Map<String, String>> = webViewParamsProvider.prepareLoadUrl(url)
        processor.onNext(VasPayWebViewState(urlParams = loadParams))
        vasInteractor.analyticDelegate.analyticShowWebViewBuyPromotion(isRestored)
    }

    @Suppress("unused")
    @JavascriptInterface
    fun notify(json: String, url: String) {
        // Malformed JSON closes the flow via onHandleError instead of letting the exception escape
        // the JavaScript bridge.
        try {
            handlePostMessage(JSONObject(json), url)
        } catch (e: JSONException) {
            onHandleError()
        }
    }

    fun handleEvents(event: UIEvent) {
        when (event) {
            is VasUIEvent.MoveBackWebView -> handleBack(event)
            is VasUIEvent.Retry -> handleRetry(event)
            is VasUIEvent.CancelRetry -> handleCancelRetry(event)
        }
    }

    private fun handleBack(event: VasUIEvent.MoveBackWebView) {
        // An error page, or a web view with no history, closes the flow; otherwise the view is
        // told to navigate back within the page.
        if (screenType == "screen_error" || !event.canBack) actionClose()
        else sendState(VasPayWebViewState(goBackWebView = true))
    }

    private fun handleRetry(event: VasUIEvent.Retry) {
        vasInteractor.retry()
    }

    private fun handleCancelRetry(event: VasUIEvent.CancelRetry) {
        vasInteractor.cancelRetry()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the interactor event subscription so it no longer pushes states into this
        // ViewModel.
        disposables.clear()
    }


    /** WebInterfaceListener */
    override fun handlePostMessage(jsonObject: JSONObject, url: String): Boolean {
        val name = jsonObject.optString("name")
        // Returning false marks messages whose name is outside the VAS payment set as not handled
        // here.
        if (!WebAppInterface.NotificationEventKeys.VAS_PAYMENT_NAMES.contains(name)) return false

        // Only init and error change screenType. init sets the phone screen value even when the
        // method was card, and error makes the next back press close the flow.
        when (jsonObject.optString("action", "")) {
            "init" -> screenType = "screen_payment_by_phone"
            "submit" -> {
                //pass
            }
            "error" -> screenType = "screen_error"
            "retry" -> {
                //pass
            }
            else -> {
                //pass
            }
        }

        return true
    }

    override fun onHandleError() {
        vasInteractor.back()
        vasInteractor.analyticDelegate.analyticCloseWebView()
    }

    override fun actionClose() {
        vasInteractor.back()
        vasInteractor.analyticDelegate.analyticCloseWebView()
    }

    override fun actionBack() {
        vasInteractor.back()
        vasInteractor.analyticDelegate.analyticCloseWebView()
    }

    override fun actionSuccess() {
        vasInteractor.successWebPay()
    }

    override fun actionScreen(action: Action) {
        /*ignore*/
    }

    override fun actionLate() {
        /*ignore*/
    }

    private fun sendState(state: VasPayWebViewState) {
        processor.onNext(state)
    }

    // 1 is payment by phone, 2 is payment by card
    @SuppressLint("SwitchIntDef")
    private fun getScreenType(@PaymentMethod paymentMethod: Int): String {
        // For example, 2 yields screen_payment_by_card, which handleBack treats the same as the
        // phone screen.
        return when(paymentMethod) {
            1 -> "screen_payment_by_phone"
            2 -> "screen_payment_by_card"
            else -> throw IllegalArgumentException("this payment method is not supported yet")
        }
    }

}
