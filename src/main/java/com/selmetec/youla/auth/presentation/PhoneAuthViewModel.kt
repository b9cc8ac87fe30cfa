/*
 * Runs the phone confirmation screen: UI events arrive through accept and become either a
 * libverify session on verificationController or a server-side SMS or CallUI confirmation through
 * authInteractor, and the outcome is posted back as route and service events. Controller callbacks
 * land in verificationListener, which the view model also calls itself so the non-libverify path
 * reuses the same state changes. Fields such as enterCodeTexts, enterSmsCodeShown,
 * libVerifyTimeout and the CallUI countdown are shared between those paths. Init has to be handled
 * first, since it loads the arguments, mode and first texts that later events read. Two keyed
 * delayed jobs guard libverify: one falls back to server confirmation after the libverify timeout,
 * the other cancels verification when progress lasts over ten seconds.
 */
package com.selmetec.youla.auth.presentation

import android.app.Activity
import android.os.CountDownTimer
import android.os.SystemClock
import androidx.annotation.StringRes
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.auth.data.analytics.AuthAnalytics
import com.selmetec.youla.auth.data.analytics.toLabel
import com.selmetec.youla.auth.data.exception.HasAccountException
import com.selmetec.youla.auth.data.interactor.AuthInteractor
import com.selmetec.youla.auth.delegate.AuthDelegate
import com.selmetec.youla.auth.model.EnterCodeTexts
import com.selmetec.youla.auth.model.PhoneAuthMode
import com.selmetec.youla.auth.model.PhoneAuthState
import com.selmetec.youla.auth.model.PhoneConfirmationResult
import com.selmetec.youla.auth.model.PhoneConfirmationType
import com.selmetec.youla.auth.presentation.model.AuthServiceEvents
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.auth.presentation.model.PhoneAuthInitData
import com.selmetec.youla.auth.presentation.model.PhoneAuthRouteEvent
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.BundleFactory
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.core.R
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.data.model.auth.PhoneConfirmationResponse
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.model.PhoneBindTexts
import com.selmetec.youla.utils.issues.PhoneVerificationIssue
import com.selmetec.youla.auth.phone.YVerificationController
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import ru.pelraro.libverify.api.VerificationApi
import ru.pelraro.libverify.api.VerificationApi.CallInDescriptor
import ru.pelraro.libverify.api.VerificationApi.CallUIDescriptor
import ru.pelraro.libverify.api.VerificationApi.FailReason
import ru.pelraro.libverify.api.VerificationApi.MessengerDescriptor
import ru.pelraro.libverify.api.VerificationApi.MobileIdDescriptor
import ru.pelraro.libverify.api.VerificationParameters
import ru.pelraro.libverify.controls.VerificationController
import ru.pelraro.libverify.controls.VerificationListener
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.selmetec.youla.auth.R as AuthR
import com.selmetec.youla.texts.api.R as TextsR

const val PHONE_NUM_EXTRA_KEY = "phone_num_extra_key"
const val KEY_FINISH_VERIFICATION = "key_finish_verification"
const val KEY_CANCEL_LIBVERIFY = "key_cancel_libverify"

class PhoneAuthViewModel
@Inject constructor(
    private val authInteractor: AuthInteractor,
    private val bundleFactory: BundleFactory,
    private val permissionsManager: PermissionsManager,
    private val schedulersFactory: SchedulersFactory,
    private val authDelegate: AuthDelegate,
    private val resourceProvider: ResourceProvider,
    private val verificationController: YVerificationController,
    private val textRepository: TextRepository,
    private val phoneValidator: YPhoneValidator
) : BaseVm<ViewState>() {
    // Keys under which pending subscriptions are stored so clearDisposable can cancel a specific
    // one; the two request codes tie permission and activity results back to this screen.
    private companion object {
        private const val KEY_FINISH_VERIFICATION = "key_finish_verification"
        private const val KEY_CANCEL_LIB_VERIFY = "key_cancel_libverify"
        private const val KEY_COMPLETE_VERIFICATION = "key_complete_verification"
        private const val REQUEST_CODE_CALL_PHONE = 1612
        private const val REQUEST_CODE_VERIFICATION = 236
        private const val PHONE_NUM_EXTRA_KEY = "phone_num_extra_key"
    }

    // Filled only when requestPhoneConfirmation loads texts; while null, applyConfirmationType
    // leaves enterCodeTexts untouched and showInputCode sends null texts.
    private var phoneBindTexts: PhoneBindTexts? = null
    private var action: Action? = null
    // Texts of the code entry step: reset to SMS texts in handleInit and updateSmsUi, swapped by
    // applyConfirmationType and rewritten every second by the CallUI countdown, then sent with
    // each state event.
    private var enterCodeTexts: EnterCodeTexts? = null
    // Becomes true on the first ENTER_SMS_CODE state and is reset on back or a cancelled
    // verification activity, so the libverify fallback is rescheduled only on the first entry.
    private var enterSmsCodeShown: Boolean = false
    // Realtime in milliseconds when a fresh libverify session started; while it is -1 the fallback
    // delay uses the full timeout.
    private var elapsedStartTime: Long = -1L
    // Timeout in seconds from authInteractor, multiplied by 1000 when scheduling; -1 until
    // received, and only values above zero count as a timeout.
    private var libVerifyTimeout: Long = -1L
    // True while a CallUI countdown runs; stops a repeated descriptor from starting a second
    // timer.
    var isCallUI = false
    var timer: CountDownTimer? = null

    private var sourceScreen: SourceScreen? = null

    private fun clearFinishVerification() = clearDisposable(KEY_FINISH_VERIFICATION)

    // Stores the type in the interactor and analytics, then rebuilds texts only when
    // phoneBindTexts is loaded: CALLUI gets CallUI strings, every other type gets SMS strings.
    // Returns whether enterCodeTexts now differs from before, so callers post new texts only on a
    // change; with phoneBindTexts still null it returns false.
    private fun applyConfirmationType(type: PhoneConfirmationType): Boolean {
        authInteractor.updatePhoneConfirmationType(type)
        authDelegate.setPhonePhoneConfirmationTypeAnalyticsValue(type.analyticsValue)
        val prev = enterCodeTexts
        phoneBindTexts?.let {
            enterCodeTexts =
                if (type == PhoneConfirmationType.CALLUI) {
                    EnterCodeTexts(
                        resourceProvider.getString(TextsR.string.callui_placeholder),
                        resourceProvider.getString(TextsR.string.callui_description),
                        resourceProvider.getString(TextsR.string.callui_retry),
                        resourceProvider.getString(TextsR.string.callui_header)
                    )
                } else {
                    EnterCodeTexts(
                        resourceProvider.getString(TextsR.string.sms_placeholder),
                        resourceProvider.getString(TextsR.string.sms_description),
                        resourceProvider.getString(TextsR.string.sms_retry),
                        resourceProvider.getString(TextsR.string.sms_header)
                    )
                }
        }
        return enterCodeTexts != prev
    }

    // Returns true when back was consumed here; false lets accept post a plain back route. With
    // libverify the controller decides through onCancel; without it, a back from the code step
    // replays ENTER_PHONE through the listener. The libverify fallback timer is cancelled in every
    // case.
    private fun handleBack(isConfirm: Boolean): Boolean {
        enterSmsCodeShown = false
        clearCancelLibVerify()
        if (isConfirm) {
            analytics.changePhoneButtonClick(phoneConfirmationType.analyticsValue)
        }
        if (authInteractor.isLibVerify) {
            return verificationController.onCancel(VerificationApi.CancelReason.CANCELLED_BY_USER)
        } else if (isConfirm) {
            verificationListener.onStateChanged(VerificationController.State.ENTER_PHONE)
            return true
        } else {
            return false
        }
    }

    // Shared sink of both confirmation paths: an error wins over any result and is posted as
    // Error, a null result is ignored, and each result type maps to its delegate call or event.
    private fun handleAuthResult(result: PhoneConfirmationResult?, error: Throwable?) {
        if (error != null) {
            Timber.e(error)
            postEvent(Error(error))
        } else when (result) {
            null -> Unit
            is PhoneConfirmationResult.SuccessAuth -> {
                authDelegate.successAuth(result.user, AuthType.PHONE)
            }
            is PhoneConfirmationResult.ErrorAuth -> {
                authDelegate.errorAuth(result.throwable, authInteractor.currentState.mode)
            }
            is PhoneConfirmationResult.SuccessEditUser -> {
                postEvent(PhoneAuthRouteEvent.CompleteConfirmationPhone(action))
            }
            is PhoneConfirmationResult.ErrorEditUser -> {
                handleEditUserError(result)
            }
            is PhoneConfirmationResult.SuccessDeleteAccount -> {
                postEvent(AuthServiceEvents.ShowAccountDeleteSuccess())
            }
            is PhoneConfirmationResult.ErrorDeleteAccount -> {
                val throwable = result.throwable
                // For delete errors carrying a ServerDetailException, status 520 maps to the
                // wrong-code event and 429 to the limit event; any other status or exception type
                // becomes a generic Error.
                if (throwable is ServerDetailException) {
                    when (throwable.statusCode) {
                        520 -> postEvent(AuthServiceEvents.ShowAccountDeleteIncorrectSmsError())
                        429 -> postEvent(AuthServiceEvents.ShowAccountDeleteLimitReachedError())
                        else -> postEvent(Error(throwable))
                    }
                } else {
                    postEvent(Error(throwable))
                }
            }
        }
    }

    // Picks the phone to prefill: the current user's phone outside auth mode, the controller's
    // suggested number in auth mode, and the stored state phone when that is null or blank.
    // Example: auth mode with no suggestion returns state.phone.
    private fun resolvePhone(): String {
        val authState: PhoneAuthState = authInteractor.currentState
        val phone = with(authState) {
            if (!isAuthMode) {
                user?.phone.orEmpty()
            } else {
                verificationController.suggestedPhoneNumber
            }
        }
        if (phone.isNullOrBlank()) {
            return authState.phone
        }
        return phone
    }

    private fun formatPhone(phone: String): String =
        phoneValidator.formatIfCan(phone)

    private fun createInitInputPhoneEvent(
        @StringRes titleResId: Int,
        @StringRes descriptionResId: Int,
        showDescription: Boolean,
        phone: String
    ): AuthServiceEvents.InitInputPhone =
        AuthServiceEvents.InitInputPhone(
            resourceProvider.getString(titleResId),
            resourceProvider.getString(descriptionResId),
            showDescription,
            phone
        )

    // Server responses only choose between CALLUI and SMS; LIBVERIFY is never produced here.
    private fun PhoneConfirmationResponse.toConfirmationType(): PhoneConfirmationType =
        if (useCallui) PhoneConfirmationType.CALLUI else PhoneConfirmationType.SMS

    // HasAccountException carries the phone verify info and phone for the PhoneUsed route; every
    // other throwable becomes a generic Error.
    private fun handleEditUserError(result: PhoneConfirmationResult.ErrorEditUser) {
        val errorThrowable = result.throwable
        if (errorThrowable is HasAccountException) {
            postEvent(
                PhoneAuthRouteEvent.PhoneUsed(
                    errorThrowable.phoneVerifyInfo,
                    errorThrowable.phone
                )
            )
        } else {
            postEvent(Error(errorThrowable))
        }
    }

    // Posts a full snapshot for the screen: the given state with the formatted stored phone,
    // whether the code step was shown, the force flag, the current texts and the confirmation
    // type.
    private fun postVerificationState(
        newState: VerificationController.State,
        forceUpdate: Boolean
    ) {
        val authState = authInteractor.currentState
        postEvent(
            PhoneAuthRouteEvent.ChangeVerificationState(
                newState,
                formatPhone(authState.phone),
                enterSmsCodeShown,
                forceUpdate,
                enterCodeTexts,
                authState.phoneConfirmationType
            )
        )
    }

    // Uses the controller's modified phone number, not the callback's arguments, and does nothing
    // at all when it is null or blank. The controller is told onConfirmed right after the server
    // call is subscribed, without waiting for its answer; the fallback timer is cleared when that
    // call ends or is disposed.
    private fun completeVerification(sessionId: String, token: String) {
        val phone = verificationController.modifiedPhoneNumber

        if (!phone.isNullOrBlank()) {
            val disposable = authInteractor.completePhoneConfirmation(sessionId, token, phone)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .withLoading()
                .doFinally { clearCancelLibVerify() }
                .subscribe(resultConsumer)
            addDisposable(KEY_COMPLETE_VERIFICATION, disposable)

            verificationController.onConfirmed()
        }
    }

    // Edit mode shows the set-phone title and SMS description with the description visible; auth
    // mode uses the enter-phone strings with the description hidden.
    private fun showInputNumber() {
        val state = authInteractor.currentState

        postEvent(
            createInitInputPhoneEvent(
                titleResId = if (state.isEditMode) AuthR.string.auth_set_phone_number else AuthR.string.auth_enter_phone_number,
                descriptionResId = if (state.isEditMode) AuthR.string.auth_we_will_send_sms else AuthR.string.auth_input_number_description,
                showDescription = state.isEditMode,
                phone = resolvePhone()
            )
        )
    }

    // Must run before other events: it resets texts to SMS and reads PhoneAuthInitData from the
    // bundle, throwing IllegalStateException through error() when it is absent.
    private fun handleInit(event: BaseUiEvent.Init) {
        enterCodeTexts =
            EnterCodeTexts(
                resourceProvider.getString(TextsR.string.sms_placeholder),
                resourceProvider.getString(TextsR.string.sms_description),
                resourceProvider.getString(TextsR.string.sms_retry),
                resourceProvider.getString(TextsR.string.sms_header)
            )
        val phoneAuthInitData: PhoneAuthInitData = event.bundle.getParcelable(PhoneAuthInitData::class.simpleName)
            ?: error("args does not contain ${PhoneAuthInitData::class}")
        action = phoneAuthInitData.action
        sourceScreen = phoneAuthInitData.sourceScreen
        val mode = phoneAuthInitData.mode
        // The confirmation type is chosen here only on first start, but the user subscription
        // below chooses it again once the first user arrives.
        if (phoneAuthInitData.isFirstStart) {
            initConfirmationType(mode)
        }

        // Phone and mode from the arguments go into the interactor state first, because
        // resolvePhone and the events below read currentState.
        authInteractor.updateState(
            authInteractor.currentState.copy(
                phone = phoneAuthInitData.phone,
                mode = phoneAuthInitData.mode
            )
        )

        val verificationState = verificationController.state
        // Initial snapshot with the code step not yet shown and no forced update.
        postEvent(
            PhoneAuthRouteEvent.ChangeVerificationState(
                verificationState,
                formatPhone(resolvePhone()),
                false,
                false,
                enterCodeTexts,
                authInteractor.currentState.phoneConfirmationType
            )
        )

        authDelegate.init(
            phoneAuthInitData.action,
            sourceScreen.toLabel(),
            phoneAuthInitData.authAction,
            null
        )

        // firstOrError takes only the first user; an empty stream errors and is only logged, so
        // neither the user nor the type is updated.
        plusAssign(
            authInteractor.user
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .firstOrError()
                .doOnSuccess { user ->
                    authInteractor.updateUser(user)
                    initConfirmationType(mode)
                }
                .subscribe({}, { Timber.e(it) })
        )
    }

    private fun handleReadyClick(event: AuthUIEvent.ReadyClick) {
        // A code is valid when the controller accepts it under libverify, or when it is not blank
        // otherwise; for example "  " without libverify is rejected. Libverify results come back
        // through the listener, server results through resultConsumer; a rejected code in Delete
        // mode posts the delete wrong-code event, otherwise a toast.
        if (if (authInteractor.isLibVerify) verificationController.isValidSmsCode(event.code) else event.code.isNotBlank()) {
            if (authInteractor.isLibVerify) {
                verificationController.onEnterSmsCode(event.code)
            } else {
                val disposable = authInteractor.confirmPhoneByCode(event.code)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .withLoading()
                    .subscribe(resultConsumer)
                addDisposable(disposable)
            }
        } else {
            if (authInteractor.currentState.mode == PhoneAuthMode.Delete) {
                postEvent(AuthServiceEvents.ShowAccountDeleteIncorrectSmsError())
            } else {
                postEvent(
                    Toast(
                        resourceProvider.getString(AuthR.string.auth_wrong_sms_code)
                    )
                )
            }
        }
    }

    // LIBVERIFY needs both a mode that supports it and the feature enabled; otherwise UNKNOWN,
    // which requestPhoneConfirmation later replaces with CALLUI or SMS from the server.
    private fun initConfirmationType(mode: PhoneAuthMode) {
        if (mode.supportsLibVerify && authInteractor.isLibVerifyEnabled) {
            applyConfirmationType(PhoneConfirmationType.LIBVERIFY)
        } else {
            applyConfirmationType(PhoneConfirmationType.UNKNOWN)
        }
    }

    private fun hasLibVerifyTimeout(): Boolean =
        libVerifyTimeout > 0

    // The timeout is fetched before the controller is started, with loading shown meanwhile; a
    // failure posts an Error and no session starts.
    private fun startLibVerify(isResend: Boolean, phone: String) {
        val disposable = authInteractor.libVerifyTimeout
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .withLoading()
            .subscribe({ timeout ->
                onTimeoutReceived(isResend, phone, timeout)
            }, {
                Timber.e(it)
                postEvent(Error(it))
            })
        addDisposable(disposable)
    }

    // A resend only asks the controller to resend, while a fresh start opens a session with CallUI
    // and messenger routes enabled. The timeout is stored in both cases, but the start time and
    // fallback timer are set only on a fresh start, so resends do not restart the fallback clock.
    private fun onTimeoutReceived(
        isResend: Boolean,
        phone: String,
        timeout: Long
    ) {
        if (isResend) {
            Timber.d("resend sms")
            verificationController.onResendSms()
        } else {
            Timber.d("start libverify verification")
            verificationController.onStart(phone, VerificationParameters().setCallUIEnabled(true).setMessengerEnabled(true))
        }
        libVerifyTimeout = timeout
        if (!isResend) {
            elapsedStartTime = SystemClock.elapsedRealtime()
            scheduleLibVerifyCancel()
        }
    }

    // Shows loading when subscribed and hides it after success or error.
    private fun <T> Single<T>.withLoading(): Single<T> =
        doOnSubscribe { postEvent(Loading(true)) }
            .doAfterTerminate { postEvent(Loading(false)) }

    // Completes after the delay on the work scheduler and delivers on the main scheduler, so the
    // timer callbacks run on main.
    private fun delayCompletable(
        delay: Long,
        timeUnit: TimeUnit
    ): Completable = Completable.complete()
        .delay(delay, timeUnit)
        .subscribeOn(schedulersFactory.work)
        .observeOn(schedulersFactory.main)

    // Reads the phone from state; a blank phone only shows a toast and sends nothing.
    private fun sendCode(isResend: Boolean) {
        val phone = authInteractor.currentState.phone
        if (phone.isBlank()) {
            postEvent(
                Toast(
                    resourceProvider.getString(R.string.wrong_phone_number)
                )
            )
            return
        }
        if (authInteractor.isLibVerify) {
            startLibVerify(isResend, phone)
        } else {
            requestPhoneConfirmation()
        }
    }

    // Falls back to the non-libverify confirmation once the libverify timeout
    // (counted from the verification start, at least one minute) has passed.
    private fun scheduleLibVerifyCancel() {
        // Example: a 120 s timeout started 30 s ago gives 120000 - 30000 = 90000 ms, above the
        // 60000 ms floor, so 90000 is used; a 40 s timeout gives at most 40000 ms, so 60000 is
        // used.
        val delayMillis = TimeUnit.MINUTES.toMillis(1)
        var timeoutMillis = libVerifyTimeout * 1000
        if (elapsedStartTime != -1L) {
            timeoutMillis = timeoutMillis - (SystemClock.elapsedRealtime() - elapsedStartTime)
        }

        val delay = Math.max(delayMillis, timeoutMillis)
        val disposable = delayCompletable(delay, TimeUnit.MILLISECONDS)
            .subscribe({
                // On firing it cancels the controller, switches to UNKNOWN, resends through
                // sendCode(true) and drops the ten-second progress guard.
                verificationController.onCancel(VerificationApi.CancelReason.CANCELLED_BY_USER)
                applyConfirmationType(PhoneConfirmationType.UNKNOWN)
                sendCode(true)
                clearFinishVerification()
            }, {
                Timber.e(it)
            })
        set(KEY_CANCEL_LIB_VERIFY, disposable)
    }

    // Guard armed when the controller reports progress: if progress has not ended within 10
    // seconds, verification is cancelled, a connection error toast is shown and StopVerification
    // is posted. onProgress(false) clears it, as do state changes except ENTER_SMS_CODE under
    // LIBVERIFY with a timeout.
    private fun scheduleFinishVerification() {
        val disposable = delayCompletable(10, TimeUnit.SECONDS)
            .subscribe({
                verificationController.onCancel(VerificationApi.CancelReason.CANCELLED_BY_USER)
                postEvent(
                    Toast(
                        resourceProvider.getString(AuthR.string.auth_libverify_connection_error)
                    )
                )
                postEvent(AuthServiceEvents.StopVerification())
            }, {
                Timber.e(it)
            })
        set(KEY_FINISH_VERIFICATION, disposable)
    }

    // Subscriber shared by every confirmation Single: it receives either a result or an error and
    // forwards both to handleAuthResult.
    private val resultConsumer = BiConsumer<PhoneConfirmationResult?, Throwable?> { result, error ->
        handleAuthResult(result, error)
    }

    // Starts server confirmation and loads PhoneBindTexts together through zip, caching the texts
    // in phoneBindTexts; the response is turned into CALLUI or SMS and applied on the main thread.
    // On success the listener is moved to ENTER_SMS_CODE as libverify would do, and texts are
    // posted only if they changed.
    private fun requestPhoneConfirmation() {
        val startPhoneConfirmation = authInteractor.startPhoneConfirmation()
        val disposable = startPhoneConfirmation
            .zipWith(
                textRepository.getTexts(PhoneBindTexts::class.java)
                    .doAfterSuccess { texts -> phoneBindTexts = texts },
                BiFunction<PhoneConfirmationResponse, PhoneBindTexts, PhoneConfirmationType> { response, _ -> response.toConfirmationType() }
            )
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .map { type -> applyConfirmationType(type) }
            .withLoading()
            .subscribe(
                { fillTexts ->
                    verificationListener.onStateChanged(VerificationController.State.ENTER_SMS_CODE)
                    if (fillTexts) {
                        postEvent(AuthServiceEvents.UpdateTextInSmsConfirm(enterCodeTexts))
                    }
                },
                {
                    // Errors go to the auth delegate with the current mode; in edit mode from the
                    // product creation screen they are also logged as a phone verification issue
                    // together with the phone.
                    authDelegate.errorAuth(it, authInteractor.currentState.mode)
                    if (authInteractor.currentState.isEditMode && sourceScreen == SourceScreen.PRODUCT_CREATE) {
                        PhoneVerificationIssue.logIssue(it, authInteractor.currentState.phone)
                    }
                }
            )
        addDisposable(disposable)
    }

    private fun clearCancelLibVerify() {
        clearDisposable(KEY_CANCEL_LIB_VERIFY)
    }

    // Receives libverify callbacks and is also called directly by this view model, so the
    // non-libverify path and cancelled activity results reuse the same state handling.
    private val verificationListener = object : VerificationListener {
        // Mirrors progress as loading; true arms the ten-second guard, false clears it.
        override fun onProgress(progress: Boolean) {
            postEvent(Loading(progress))
            if (progress) {
                scheduleFinishVerification()
            } else {
                clearFinishVerification()
            }
        }

        override fun onError(reason: FailReason?) {
            // Listed failures hide loading and toast the library description or a generic text; a
            // wrong SMS code toasts without touching loading; OK is ignored; anything else, null
            // included, toasts a generic error and logs an exception naming the reason.
            when (reason) {
                FailReason.RATELIMIT,
                FailReason.INCORRECT_PHONE_NUMBER,
                FailReason.UNSUPPORTED_NUMBER,
                FailReason.NO_NETWORK,
                FailReason.NETWORK_ERROR,
                FailReason.GENERAL_ERROR -> {
                    val descr = reason.description ?: resourceProvider.getString(R.string.unknown_error)
                    postEvent(Loading(false))
                    postEvent(Toast(descr))
                }
                FailReason.INCORRECT_SMS_CODE -> {
                    val descr = reason.description ?: resourceProvider.getString(AuthR.string.auth_wrong_sms_code)
                    postEvent(Toast(descr))
                }
                FailReason.OK -> {
                    // not an error, nothing to report
                }
                else -> {
                    postEvent(Toast(resourceProvider.getString(R.string.unknown_error)))
                    val description = reason?.description ?: ""
                    Timber.e(IllegalArgumentException("Unknown LibVerify  FailReason=$reason description=$description"))
                }
            }
        }

        // Both completion callbacks ignore their phone or user id and finish with the session id
        // and token.
        override fun onCompleted(phone: String, sessionId: String, token: String) {
            completeVerification(sessionId, token)
        }

        override fun onCompletedWithUserId(userId: String, sessionId: String, token: String) {
            completeVerification(sessionId, token)
        }

        // Forwards a code the library received so the input can be filled.
        override fun onSmsCodeReceived(code: String) {
            postEvent(AuthServiceEvents.UpdateSmsCode(code))
        }

        override fun onIvrCallCompleted() {
        }

        override fun onIvrCallError(reason: FailReason?) {
        }

        override fun onIvrTimeoutUpdated() {
        }

        // The found phone argument is not used; the current controller state is reposted with
        // forceUpdate true.
        override fun onPhoneNumberSearchResult(phone: String) {
            val state = verificationController.state
            postVerificationState(state, true)
        }

        override fun onStateChanged(newState: VerificationController.State?) {
            Timber.d("onStateChanged " + newState?.name)
            // For ENTER_SMS_CODE: on the first entry under LIBVERIFY with a timeout, the fallback
            // is rescheduled with the time left since start; under another type or with no
            // timeout, the progress guard is cleared; a repeated LIBVERIFY entry with a timeout
            // does neither. Other states clear the guard, and any non-null state is then posted
            // without forcing.
            when (newState) {
                VerificationController.State.ENTER_SMS_CODE -> {
                    val type = phoneConfirmationType
                    val shouldEnterSmsCodeWasShown = enterSmsCodeShown
                    enterSmsCodeShown = true
                    val hasTimeout = hasLibVerifyTimeout()
                    if (type == PhoneConfirmationType.LIBVERIFY && hasTimeout && !shouldEnterSmsCodeWasShown) {
                        scheduleLibVerifyCancel()
                    } else if (type != PhoneConfirmationType.LIBVERIFY || !hasTimeout) {
                        clearFinishVerification()
                    }
                }
                else -> {
                    clearFinishVerification()
                }
            }
            if (newState != null) {
                postVerificationState(newState, false)
            }
        }

        // A null descriptor stops the countdown and restores SMS texts. A non-null one starts a
        // countdown only when none is running, so repeated descriptors keep the first timer; the
        // rest only logs.
        override fun OnCallUIDescriptorChanged(descriptor: CallUIDescriptor?) {
            Timber.d("OnCallUIDescriptorChanged")
            if (descriptor == null) {
                timer?.cancel()
                timer = null
                Timber.d("CallUI descriptor is null")
                isCallUI = false
                updateSmsUi()
                return
            } else {
                if (!isCallUI) {
                    isCallUI = true
                    timer = timeoutStart(descriptor)
                }
            }
            Timber.d("CallUI descriptor:")
            Timber.d("  title: ${descriptor.callUiPhoneFragmentStart}")
            Timber.d("  description: ${descriptor.preferredDescription}")
            Timber.d("  optionalDescription: ${descriptor.preferredOptionalDescription}")
            Timber.d("  timeout: ${descriptor.timeout}")
            Timber.d("  codeLength: ${descriptor.codeLength}")
        }

        override fun OnCallInDescriptorChanged(descriptor: CallInDescriptor?) {
        }

        override fun OnMobileIdDescriptorChanged(descriptor: MobileIdDescriptor?) {
        }

        // Messenger descriptors are only logged.
        override fun OnMessengerDescriptorChanged(descriptor: MessengerDescriptor?) {
            Timber.d("OnMessengerDescriptorChanged")
            if (descriptor == null) {
                Timber.d("Messenger descriptor is null")
                return
            }
            Timber.d("Messenger descriptor:")
            Timber.d("  name: ${descriptor.name}")
            Timber.d("  description: ${descriptor.description}")
            Timber.d("  timeout: ${descriptor.timeout}")
            Timber.d("  icon: ${descriptor.iconResource}")
        }

        override fun OnIsLastRouteChanged(isLastRoute: Boolean) {
        }

        // Shows the full timeout at once, then ticks every 1000 ms; CountDownTimer takes
        // milliseconds, so descriptor.timeout is read as milliseconds. On finish it clears the
        // CallUI flag and timer and restores SMS texts.
        fun timeoutStart(descriptor: CallUIDescriptor): CountDownTimer {
            updateCallUi(descriptor, descriptor.timeout)
            return object : CountDownTimer(descriptor.timeout, 1000) {
                override fun onTick(millis: Long) {
                    updateCallUi(descriptor, millis)
                }

                override fun onFinish() {
                    isCallUI = false
                    timer = null
                    updateSmsUi()
                }
            }.start()
        }

        fun updateCallUi(descriptor: CallUIDescriptor, timeoutMillis: Long) {
            // Seconds are truncated, so 29400 ms gives 29. The placeholder pluralises the code
            // length, the retry text is null, and the extra countdown line is null once under one
            // second.
            val secondsLeft = (timeoutMillis / 1000).toInt()
            enterCodeTexts =
                EnterCodeTexts(
                    resourceProvider.getString(AuthR.string.libverify_callui_placeholder,
                        resourceProvider.getQuantityString(AuthR.plurals.numbers_count, descriptor.codeLength,
                            descriptor.codeLength, descriptor.codeLength)),
                    descriptor.preferredOptionalDescription,
                    null,
                    resourceProvider.getString(AuthR.string.libverify_callui_header),
                    if (secondsLeft > 0) resourceProvider.getString(AuthR.string.libverify_callui_add_description,
                        resourceProvider.getQuantityString(
                            AuthR.plurals.seconds_count, secondsLeft,
                            secondsLeft, secondsLeft
                        )) else null
                )
            postEvent(AuthServiceEvents.UpdateTextInSmsConfirm(enterCodeTexts))
        }

        // Same SMS texts as handleInit, posted as an update.
        fun updateSmsUi() {
            enterCodeTexts =
                EnterCodeTexts(
                    resourceProvider.getString(TextsR.string.sms_placeholder),
                    resourceProvider.getString(TextsR.string.sms_description),
                    resourceProvider.getString(TextsR.string.sms_retry),
                    resourceProvider.getString(TextsR.string.sms_header)
                )
            postEvent(AuthServiceEvents.UpdateTextInSmsConfirm(enterCodeTexts))
        }
    }

    init {
        // The listener is attached for the whole life of the view model and detached in onCleared.
        verificationController.setListener(verificationListener)
    }

    // Read from the delegate on every access.
    val analytics: AuthAnalytics
        get() = authDelegate.authAnalytics()

    // Read from the current interactor state on every access, so it follows applyConfirmationType.
    val phoneConfirmationType: PhoneConfirmationType
        get() = authInteractor.currentState.phoneConfirmationType

    // Merges the delegate's route events so one subscription on this view model also receives
    // them.
    override fun getRouteEvents(): Flowable<RouteEvent> {
        return super.getRouteEvents().mergeWith(authDelegate.routeEvents)
    }

    // Same merge for the delegate's service events.
    override fun getServiceEvents(): Flowable<ServiceEvent> {
        return super.getServiceEvents().mergeWith(authDelegate.serviceEvents)
    }

    // Cancels a running CallUI countdown so it cannot post after clearing, and detaches the
    // listener.
    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
        timer = null
        verificationController.setListener(null)
    }

    // Single entry point for UI events; event types not listed are ignored.
    override fun accept(event: UIEvent?) {
        when (event) {
            is BaseUiEvent.Init -> handleInit(event)
            is AuthUIEvent.ResendCodeClick -> {
                Timber.d("recent code click")
                // Resend analytics are only sent in auth mode.
                val state = authInteractor.currentState
                if (state.isAuthMode) {
                    val type = state.phoneConfirmationType.analyticsValue
                    analytics.clickSendCodeAgainButton(type)
                }
                sendCode(true)
            }
            is AuthUIEvent.SubmitPhoneClick -> {
                val authState = authInteractor.currentState
                if (authState.isAuthMode) {
                    analytics.clickConfirmPhoneButton()
                }
                // The phone is stored before sendCode, which reads it back from state. Without the
                // call permission a consent dialog comes first; accepting requests the permission,
                // cancelling sends the code anyway.
                authInteractor.updatePhone(event.phone)
                if (permissionsManager.isPermissionsGranted(REQUEST_CODE_CALL_PHONE)) {
                    sendCode(false)
                } else {
                    postEvent(AuthServiceEvents.ShowCallPermissionConsentDialog())
                }
            }
            is AuthUIEvent.OpenedInputCode -> showInputCode()
            is AuthUIEvent.OpenedInputNumber -> showInputNumber()
            is AuthUIEvent.ReadyClick -> {
                handleReadyClick(event)
                // Analytics are sent after the click is handled, using the type current at that
                // point.
                authDelegate.authAnalytics().clickReadyButton(authInteractor.currentState.phoneConfirmationType.analyticsValue)
            }

            is AuthUIEvent.CompletedVerification -> completeVerification(event.sessionId, event.token)
            is BaseUiEvent.SaveState -> event.bundle.putSerializable(
                PHONE_NUM_EXTRA_KEY,
                authInteractor.currentState.phone
            )
            is BaseUiEvent.ActivityResult -> {
                // Only the verification request code is handled. A cancelled result returns to
                // phone entry through the listener with loading hidden; any other result code is
                // passed on in StopVerification.
                if (event.requestCode == REQUEST_CODE_VERIFICATION) {
                    if (event.resultCode == Activity.RESULT_CANCELED) {
                        enterSmsCodeShown = false
                        postEvent(Loading(false))
                        verificationListener.onStateChanged(VerificationController.State.ENTER_PHONE)
                    } else {
                        postEvent(AuthServiceEvents.StopVerification(event.resultCode))
                    }
                }
            }
            is AuthUIEvent.Back -> {
                // Falls back to a plain back route when handleBack did not consume the event.
                if (!handleBack(event.isConfirm)) {
                    postEvent(BaseRouteEvent.Back())
                }
            }
            is AuthUIEvent.ClickOnAcceptButton -> {
                postEvent(permissionsManager.getRequestPermission(REQUEST_CODE_CALL_PHONE))
            }
            is AuthUIEvent.ClickOnCancelButton -> {
                sendCode(isResend = false)
            }
            is AuthUIEvent.ClickOnSettingsButton -> {
                postEvent(PhoneAuthRouteEvent.OpenAppSettings())
            }
            is BaseUiEvent.PermissionsResult -> {
                // Sends the code if every permission is granted or may still show a rationale; an
                // empty list also passes all and sends. Otherwise the denied dialog is shown.
                val shouldSendCode = event.permissions.all { it.isGranted || it.isShouldShowRationale }
                if (shouldSendCode) {
                    sendCode(isResend = false)
                } else {
                    events.post(AuthServiceEvents.ShowCallPermissionDeniedDialog())
                }
            }
        }
    }

    // Prefills the code from the controller under libverify, empty otherwise, and passes
    // phoneBindTexts, which may still be null.
    private fun showInputCode() {
        postEvent(
            AuthServiceEvents.InitInputCode(
                if (authInteractor.isLibVerify) {
                    verificationController.smsCode.orEmpty()
                } else "",
                phoneBindTexts
            )
        )
    }
}
