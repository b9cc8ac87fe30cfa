/*
 * Drives a promocode activation screen: it publishes screen state through a replaying processor
 * and one-off UI commands through an event subject, and the screen reacts to both. Entry starts
 * with init, which restores saved state and picks the initial screen data. activate checks input
 * and login, then activatePromocode runs the server call, retrying once through a captcha or a
 * push confirmation when a server error asks for one. Any remaining failure goes to handleError,
 * which maps it to a ban screen, an alert or a generic error event. The in-flight activation and
 * the push timer are held in shared disposables, which both the success and failure paths and
 * onCleared release.
 */
package com.selmetec.youla.vm

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.selmetec.youla.R
import com.selmetec.youla.actions.SendPromocodeAction
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.activities.main.ActionHandler
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.analitycs.PromocodeAnalytics
import com.selmetec.youla.channels.PromoCodeConsumer
import com.selmetec.youla.exceptions.isLimitActivation
import com.selmetec.youla.exceptions.pushNeeded
import com.selmetec.youla.exceptions.recaptchaNeeded
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.intent.LoginIntent
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.Info
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.promocode.PromocodeScreenData
import com.selmetec.youla.models.recaptcha.CaptchaException
import com.selmetec.youla.models.recaptcha.ReCaptchaCheckState
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.promocode.PromocodeDataFactory
import com.selmetec.youla.promocode.PromocodeEvent
import com.selmetec.youla.services.PromocodeApi
import com.selmetec.youla.services.ReCaptchaService
import com.selmetec.youla.services.UserService
import com.selmetec.youla.utils.SupportHelper
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.json.JSONException

class PromocodeVm @Inject constructor(
    private val promocodeApi: PromocodeApi,
    internal val dataFactory: PromocodeDataFactory,
    private val supportHelper: SupportHelper,
    private val userService: UserService,
    private val analytics: PromocodeAnalytics,
    internal val reCaptchaService: ReCaptchaService,
    private val accountManger: YAccountManager,
    internal val promoCodeConsumer: PromoCodeConsumer,
    internal val schedulersFactory: SchedulersFactory
) : ViewModel(), ActionHandler {

    /**
     * Keeps the latest screen data, so a late subscriber still gets the current state and
     * support() can read it synchronously; its value is null until init emits.
     */
    private val data = BehaviorProcessor.create<PromocodeScreenData>()
    /**
     * Has no replay, so an event sent before the screen subscribes is lost.
     */
    internal val events = PublishSubject.create<PromocodeEvent>()
    /**
     * Saved and restored through the bundle so that Close still reports a successful activation
     * after the activity is recreated.
     */
    private var wasActivated: Boolean = false
    internal var timerDisposable: Disposable? = null
    internal var activation: Disposable? = null

    fun observeEvents(): Observable<PromocodeEvent> = events

    fun observeData(): Flowable<PromocodeScreenData> = data

    /**
     * The promocode defaults to an empty string and is trimmed. Stored ban data takes precedence
     * over fresh screen data, so a banned user keeps seeing the ban screen.
     */
    fun init(bundle: Bundle, isFirstInit: Boolean) {
        wasActivated = bundle.getBoolean(KEY_WAS_ACTIVATED)
        analytics.init(bundle)
        val promocode = bundle.getString(YIntent.ExtraKeys.PROMOCODE, "").trim()
        val screenData: PromocodeScreenData = userService.banPromocodeScreenData.get()
                ?: dataFactory.getScreenData(promocode)
        this.data.onNext(screenData)
        val action: YAction? = bundle.getParcelable(YACTION)
        handleAction(action)
        // Show analytics fire only on the first init, and not when the screen was reopened with a
        // SendPromocodeAction, which is the action built before sending the user to login.
        if (isFirstInit && action !is SendPromocodeAction) {
            showAnalytics(screenData)
        }
    }

    private fun showAnalytics(screenData: PromocodeScreenData) {
        if (screenData.isBanned) {
            analytics.ban(screenData)
        } else {
            analytics.show()
        }
    }

    /**
     * Only an action whose id is 47 triggers an ActivateEvent. Any other id, or a null action,
     * does nothing.
     */
    override fun handleAction(action: YAction?) {
        if (action?.id == 47) {
            events.onNext(PromocodeEvent.ActivateEvent())
        }
    }

    fun clickActivate(promocode: String) {
        analytics.activate(promocode)
    }

    fun backPressed() {
        events.onNext(PromocodeEvent.Close(wasActivated))
    }

    fun onSaveInstanceState(bundle: Bundle) {
        bundle.putBoolean(KEY_WAS_ACTIVATED, wasActivated)
    }

    /**
     * For example, "  " only produces the validation error and makes no network call.
     */
    fun activate(promocode: String) {
        if (promocode.isBlank()) {
            events.onNext(dataFactory.getValidationError())
        } else if (!accountManger.isAuthorised()) {
            // The pending code is packed into an action on the login intent, so it can come back
            // through init and handleAction after login.
            val action = YActionBuilder().let {
                it.sendPromocodeAction(promocode, analytics.sourceScreen)
                it.build()
            }
            events.onNext(
                    PromocodeEvent.Login(
                            LoginIntent().apply {
                                withAction(action)
                                withSourceScreen(SourceScreen.PROMOCODE)
                            }
                    )
            )
        } else {
            // A fresh Keys object starts with both keys null. Retries reuse the same object, so a
            // captcha key that has been obtained is sent again along with a later push key.
            activatePromocode(promocode, Keys())
        }
    }

    private fun activatePromocode(
        promocode: String,
        keys: Keys,
        withCaptcha: Boolean = false,
        withPush: Boolean = false
    ) {
        // The assignment replaces any earlier subscription without disposing it. The success and
        // error handlers dispose it through this field.
        activation = Observable.just(Unit)
                .flatMap {
                    when {
                        // Gets a captcha token first. A state other than Success is thrown, so it
                        // reaches the error handler of this chain.
                        withCaptcha -> reCaptchaService.verify()
                                .toObservable()
                                .flatMap {
                                    if (it !is ReCaptchaCheckState.Success) {
                                        throw (it as ReCaptchaCheckState.Error).toException()
                                    }
                                    sendLoadingEvent(true)
                                    keys.captchaKey = it.userResponseToken
                                    activatePromoCode(promocode, keys)
                                            .subscribeOn(schedulersFactory.getWork())
                                }
                        withPush -> {
                            sendLoadingEvent(true)
                            // Runs a 20-second timeout. If no matching push arrives in time, it
                            // cancels the activation and shows the timeout alert on the main
                            // thread.
                            timerDisposable = Completable.timer(
                                    PUSH_TIMEOUT_SEC,
                                    TimeUnit.SECONDS,
                                    schedulersFactory.computation
                            )
                                    .observeOn(schedulersFactory.getMain())
                                    .subscribe {
                                        activation?.dispose()
                                        sendLoadingEvent(false)
                                        events.onNext(PromocodeEvent.AlertEvent(dataFactory.getTimeoutAlert()))
                                    }
                            // Waits for a push update with the same promocode. The first match
                            // stops the timer, and its key is sent with the activation request.
                            promoCodeConsumer.getUpdates()
                                    .subscribeOn(schedulersFactory.getWork())
                                    .filter { it.promo == promocode }
                                    .doOnNext { timerDisposable?.dispose() }
                                    .flatMap {
                                        keys.pushKey = it.key
                                        activatePromoCode(promocode, keys)
                                    }
                        }
                        else -> {
                            sendLoadingEvent(true)
                            activatePromoCode(promocode, keys)
                                    .subscribeOn(schedulersFactory.getWork())
                        }
                    }
                }
                .map {
                    // On success the screen resets to data built from an empty promocode and is
                    // paired with a success alert built from the server Info.
                    dataFactory.getScreenData("") to
                            PromocodeEvent.AlertEvent(dataFactory.getSuccessAlert(it))
                }
                .observeOn(schedulersFactory.getMain())
                .subscribe({
                    // Runs on the main thread. It clears loading, then publishes the new data
                    // before the alert.
                    wasActivated = true
                    activation?.dispose()
                    sendLoadingEvent(false)
                    data.onNext(it.first)
                    analytics.alertSuccess()
                    events.onNext(it.second)
                }, {
                    activation?.dispose()
                    sendLoadingEvent(false)
                    // the server may ask for a captcha or a push confirmation before activating
                    if (it is ServerDetailException) {
                        when {
                            // Each retry sets only one flag. Retrying with withCaptcha = true also
                            // gives up the push attempt because withPush falls back to false, and
                            // the same is true the other way round.
                            it.recaptchaNeeded() && !withCaptcha -> {
                                activatePromocode(promocode, keys, withCaptcha = true)
                                return@subscribe
                            }
                            it.pushNeeded() && !withPush -> {
                                activatePromocode(promocode, keys, withPush = true)
                                return@subscribe
                            }
                        }
                    }
                    // This is reached for errors that are not server errors, and for server errors
                    // that need no retry or whose retry was already tried in this call.
                    handleError(it)
                })
    }

    /**
     * Returns the one-shot API result as an Observable so it fits the flatMap chains. The
     * threading is chosen by each caller.
     */
    @Throws(JSONException::class)
    internal fun activatePromoCode(
        promoCode: String,
        keys: Keys
    ): Observable<Info> = promocodeApi.activatePromoCode(
            promoCode,
            keys.captchaKey,
            keys.pushKey
    ).toObservable()

    internal fun sendLoadingEvent(isLoading: Boolean) {
        events.onNext(PromocodeEvent.UiProxy(YUIEvent.Loading(isLoading)))
    }

    fun support() {
        supportHelper.openPromocodeSupportPage()
        // The ban-help analytics event is sent only when some screen data has been published and
        // that data is banned.
        val screenData = data.value
        if (screenData != null && screenData.isBanned) {
            analytics.banHelp(screenData)
        }
    }

    fun help(activity: YActivity) {
        analytics.moreInfo()
        WebViewIntent().apply {
            withTitle(activity.getString(R.string.what_is_promocode))
            withURL("https://api.app.example/share_promocode")
            execute(activity)
        }
    }

    /**
     * Branches are checked in order, so the activation-limit check must come before the general
     * server-error mapping.
     */
    private fun handleError(t: Throwable) {
        when {
            t is ServerDetailException && t.isLimitActivation() -> {
                val screenData = dataFactory.getErrorScreenData(t)
                // Stores the ban data in userService, where init picks it up on the next open
                // instead of building fresh data.
                userService.banPromocodeScreenData.set(screenData)
                analytics.ban(screenData)
                data.onNext(screenData)
            }
            t is ServerDetailException -> {
                // Each known status code sends its own analytics event and builds its own alert.
                // Any other code becomes a reactivate alert.
                val alert = when (t.statusCode) {
                    409 -> {
                        analytics.alertInvalid()
                        dataFactory.getSimpleErrorAlert(t)
                    }
                    443 -> {
                        analytics.showExpiredAlert()
                        dataFactory.getBonusErrorAlert(t)
                    }
                    440 -> {
                        analytics.showRobotAlert()
                        dataFactory.getActivationLockedAlert(t)
                    }
                    else -> {
                        analytics.alertServer()
                        dataFactory.getReactivateErrorAlert(t)
                    }
                }
                events.onNext(PromocodeEvent.AlertEvent(alert))
            }
            // A CaptchaException is dropped without any UI event, because loading was already
            // cleared.
            t !is CaptchaException -> {
                events.onNext(PromocodeEvent.ErrorEvent(t))
            }
        }
    }

    /**
     * Codes 1 and 2 open the same loyalty web page, 3 restarts activation through an
     * ActivateEvent, 4 opens support, and any other code does nothing.
     */
    fun alertClick(activity: YActivity, buttonCode: Int) {
        when (buttonCode) {
            1 -> {
                WebViewIntent().apply {
                    asLoyalty()
                    withSourceScreen(AnalyticsManager.LPAnalytics.getScreenSource(2209))
                    execute(activity)
                }
            }
            2 -> {
                WebViewIntent().apply {
                    asLoyalty()
                    withSourceScreen(AnalyticsManager.LPAnalytics.getScreenSource(2209))
                    execute(activity)
                }
            }
            3 -> {
                analytics.alertActivate()
                events.onNext(PromocodeEvent.ActivateEvent())
            }
            4 -> support()
        }
    }

    /**
     * Mutable holder that is passed through every retry of a single activation, so keys gathered
     * in one step stay available to the next.
     */
    internal class Keys(
        var captchaKey: String? = null,
        var pushKey: String? = null
    )

    /**
     * Disposes both the activation chain and the push timer, so neither can send events after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        activation?.dispose()
        timerDisposable?.dispose()
    }

    private companion object {
        const val KEY_WAS_ACTIVATED = "key_was_activated"
        const val YACTION = "yaction"
        const val PUSH_TIMEOUT_SEC = 20L
    }
}
