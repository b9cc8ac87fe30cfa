/*
 * Reacts to an auth answer that demands extra validation by choosing, from its validation type,
 * which check screen or flow to open. Most types route at once through the configured router or
 * strategy. SMS and CALL_RESET first send a phone-validation request, then pass its result or
 * error to companion helpers that pick the code state and the screen. Those helpers receive the
 * handler instance explicitly and use its router, context and optional callbacks. The caller's
 * CompositeDisposable holds the pending validation subscription.
 */
package com.vk.auth.handlers

import android.content.Context

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.mail.auth.data.verification.PasskeyAlternative
import com.vk.auth.passkey.PasskeyAvailabilityResolver
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.utils.CodeStateUtils
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.auth.utils.isFloodError
import com.vk.auth.verification.base.states.CodeState
import com.vk.core.extensions.addTo
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.api.models.ValidationType

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * showVkError and cancelDialogs are optional; when either is null, errors are not shown or open
 * dialogs are left in place.
 */
class NeedValidationHandler(
    private val context: Context,
    private val authMetaInfo: VkAuthMetaInfo,
    private val showVkError: ((com.vk.auth.utils.VkAuthErrorsUtils.VkError) -> Unit)? = null,
    private val cancelDialogs: (() -> Unit)? = null,
) {

    /**
     * Router and strategy are read from AuthLib.authConfig once, when the handler is built, so
     * this instance does not see a later change to that config.
     */
    private val router: SignUpRouter = AuthLib.authConfig.router
    private val strategy: SignUpStrategy = AuthLib.authConfig.strategy

    /**
     * For most validation types a screen opens right away. Only SMS and CALL_RESET yield a
     * deferred code-state factory, which triggers a phone-validation request whose outcome decides
     * the screen.
     */
    public fun handleNeedValidationError(answer: AuthAnswer, authState: VkAuthState, disposable: CompositeDisposable) {
        // nextState is a factory rather than a value, so the wait state's validateRequestTime is
        // taken when the validation request returns and the state is built, not when this error
        // arrives.
        val nextState: (() -> CodeState)? = when (answer.validationType) {
            ValidationType.SMS -> {
                { createSmsWaitState() }
            }
            ValidationType.PUSH -> {
                // Dialogs are dismissed before a screen opens; LIBVERIFY is the one branch that
                // opens a screen without calling cancelDialogs.
                cancelDialogs?.invoke()
                router.openBaseCheck(
                    authState = authState,
                    phoneMask = answer.phoneMask,
                    validationSid = answer.validationSid,
                    initialCodeState = CodeState.PushWait(
                        validateRequestTime = System.currentTimeMillis(),
                        codeLength = answer.codeLength
                    ),
                    useLoginInRestore = answer.useLoginInRestore,
                    deviceName = answer.deviceName.orEmpty()
                )
                // Null means routing is already done, so no phone-validation request is made
                // below.
                null
            }
            // Unlike the other direct branches, the email branch derives its initial state from
            // the answer itself instead of building a wait state here.
            ValidationType.EMAIL -> {
                cancelDialogs?.invoke()
                router.openBaseCheck(
                    authState = authState,
                    phoneMask = answer.phoneMask,
                    validationSid = answer.validationSid,
                    initialCodeState = CodeStateUtils.getCodeStateFromAuthAnswer(response = answer),
                    useLoginInRestore = answer.useLoginInRestore,
                    deviceName = answer.deviceName.orEmpty()
                )
                null
            }
            ValidationType.APP -> {
                cancelDialogs?.invoke()
                // The app code length is fixed at 6 here, while the PUSH branch takes it from
                // answer.codeLength.
                router.openBaseCheck(
                    authState = authState,
                    phoneMask = answer.phoneMask,
                    validationSid = answer.validationSid,
                    initialCodeState = CodeState.AppWait(
                        validateRequestTime = System.currentTimeMillis(),
                        codeLength = 6
                    ),
                    useLoginInRestore = answer.useLoginInRestore,
                    deviceName = answer.deviceName.orEmpty()
                )
                null
            }
            ValidationType.CALL_RESET -> {
                { createCallResetWait() }
            }
            ValidationType.LIBVERIFY -> {
                // This return exits the whole method, so a missing credentials object or username
                // skips validation silently and no screen opens.
                val authCredentials = authState.authCredentials ?: return
                val username = authCredentials.username ?: return

                router.openLibVerifyCheck(
                    LibverifyScreenData.Auth(
                        username = username,
                        validationSid = answer.validationSid,
                        validationExternalId = answer.validationExternalId,
                        scenario = null,
                        blockAuthButtonOnAuth = false,
                        authState = authState,
                        phoneMask = answer.phoneMask
                    )
                )
                null
            }
            ValidationType.PHONE -> {
                cancelDialogs?.invoke()
                router.openEnterPhone(
                    authState = authState,
                    validationSid = answer.validationSid
                )
                null
            }
            ValidationType.URL -> {
                cancelDialogs?.invoke()
                router.openUrlCheck(authState = authState, redirectUrl = answer.redirectUrl)
                null
            }
            ValidationType.PHONE_OAUTH -> {
                cancelDialogs?.invoke()
                // This type goes to the strategy instead of the router, along with the meta info
                // given to the handler.
                strategy.onNeedOAuthPhoneValidation(answer.validationSid, authMetaInfo)
                null
            }
            ValidationType.PHONE_OAUTH_CONFIRMATION -> {
                cancelDialogs?.invoke()
                router.openOAuthPhoneConfirmation(
                    phoneMask = answer.phoneMask,
                    sid = answer.validationSid.also {
                        // As a side effect, the sid is stored in the shared data holder at the
                        // moment it is passed to the confirmation screen.
                        AuthLib.authConfig.dataHolder.verificationSid = it
                    }
                )
                null
            }
        }

        if (nextState != null) {
            // The subscription is added to the caller's disposable, so disposing that container
            // cancels the pending request and neither consumer runs.
            validatePhone(answer.validationSid).subscribe(
                createValidationResultConsumer(authState, answer.phoneMask, answer.validationSid, nextState, answer.useLoginInRestore),
                createAuthErrorConsumer(authState, answer.phoneMask, answer.validationSid, nextState, answer.useLoginInRestore)
            ).addTo(disposable)
        }
    }

    /**
     * Both wait-state factories stamp the current time and use the default resend delay.
     */
    private fun createSmsWaitState() = CodeState.SmsWait(
        validateRequestTime = System.currentTimeMillis(),
        timeToResendMs = CodeState.DEFAULT_DELAY
    )

    private fun createCallResetWait() = CodeState.CallResetWait(
        validateRequestTime = System.currentTimeMillis(),
        timeToResendMs = CodeState.DEFAULT_DELAY
    )

    companion object {
        // The stat sender is read once, when the request is built, and success or failure is
        // reported to it through the helper callback, apart from the consumers that do the
        // routing. The flags mark an auth flow on the old contract, and hardware passkey
        // availability is checked on each call.
        private fun validatePhone(validationSid: String): Observable<VkAuthValidatePhoneResult> {
            val authStatSender = AuthLibBridge.authStatSender
            return ValidatePhoneHelper.validatePhone(
                validationInfo = ValidatePhoneHelper.ValidationInfo(
                    sid = validationSid,
                    libverifySupport = AuthLibBridge.signUpModel.libverifyInfo.libverifySupport,
                    isAuth = true,
                    useOldContract = true,
                    isPasskeyAvailable = PasskeyAvailabilityResolver.isPasskeyAvailableByHardware()
                ),
                callback = ValidatePhoneHelper.ValidationCallback(
                    onSuccess = { onPhoneValidated(authStatSender, it) },
                    onError = { onPhoneValidationFailed(authStatSender, it) }
                )
            )
        }

        private fun onPhoneValidated(
            sender: AuthStatSender?,
            result: VkAuthValidatePhoneResult
        ) {
            sender?.onValidatePhoneSuccess()
        }

        private fun onPhoneValidationFailed(sender: AuthStatSender?, throwable: Throwable) {
            sender?.onValidatePhoneError(throwable = throwable)
        }

        // Exactly one of passkeyCheckInfo and openBaseCheckData is non-null: a Passkey code state
        // yields passkey info and no base-check data, and any other state the reverse. Routing
        // then gets both. nextState is invoked on every call to build the fallback argument,
        // whatever state is finally chosen.
        private fun handlePhoneValidationResult(
            handler: NeedValidationHandler,
            nextState: () -> CodeState,
            phoneMask: String,
            validationSid: String,
            authState: VkAuthState,
            useLoginInRestore: Boolean,
            result: VkAuthValidatePhoneResult
        ) {
            handler.cancelDialogs?.invoke()

            val codeState = CodeStateUtils.getCodeStateFromValidatePhone(
                response = result,
                fallback = nextState.invoke()
            )

            val openBaseCheckData = if (codeState is CodeState.Passkey) {
                null
            } else {
                // The device name here comes from the validation result, while the direct branches
                // above take it from the auth answer.
                ValidatePhoneHelper.OpenBaseCheckData(
                    authState = authState,
                    phoneMask = phoneMask,
                    validationSid = validationSid,
                    codeState = codeState,
                    useLoginInRestore = useLoginInRestore,
                    deviceName = result.deviceName.orEmpty()
                )
            }

            // isUniqueFactor selects both the alternative offered and the web auth screen.
            val passkeyCheckInfo = (codeState as? CodeState.Passkey)?.let { passkeyWait ->
                PasskeyCheckInfo(
                    mask = phoneMask,
                    sid = validationSid,
                    alternative = PasskeyAlternative.forSdkFlow(passkeyWait.isUniqueFactor),
                    webAuthScreen = PasskeyWebAuthScreen.fromFlowType(passkeyWait.isUniqueFactor),
                    isDeletingAvailable = true
                )
            }

            ValidatePhoneHelper.routing(
                router = handler.router,
                passkeyCheckInfo = passkeyCheckInfo,
                openBaseCheckData = openBaseCheckData
            )
        }

        // A flood error from the API is not shown to the user. Instead the code screen opens with
        // the fallback state from nextState and without a device name. Any other error goes to
        // showVkError as a detailed error, and is dropped if that callback is null.
        private fun handleAuthError(
            handler: NeedValidationHandler,
            authState: VkAuthState,
            phoneMask: String,
            validationSid: String,
            nextState: () -> CodeState,
            useLoginInRestore: Boolean,
            throwable: Throwable
        ) {
            if (throwable is VKApiExecutionException && throwable.isFloodError()) {
                handler.cancelDialogs?.invoke()
                handler.router.openBaseCheck(
                    authState = authState,
                    phoneMask = phoneMask,
                    validationSid = validationSid,
                    initialCodeState = nextState(),
                    useLoginInRestore = useLoginInRestore
                )
                return
            }

            handler.showVkError?.invoke(VkAuthErrorsUtils.getDetailedError(handler.context, throwable))
        }
    }

    /**
     * Both consumer factories capture the answer's fields and this handler and forward to the
     * companion helpers; handleNeedValidationError subscribes them as a pair.
     */
    private fun createValidationResultConsumer(
        authState: VkAuthState,
        phoneMask: String,
        validationSid: String,
        nextState: () -> CodeState,
        useLoginInRestore: Boolean
    ) = Consumer<VkAuthValidatePhoneResult> { result ->
        handlePhoneValidationResult(
            handler = this,
            nextState = nextState,
            phoneMask = phoneMask,
            validationSid = validationSid,
            authState = authState,
            useLoginInRestore = useLoginInRestore,
            result = result
        )
    }

    private fun createAuthErrorConsumer(
        authState: VkAuthState,
        phoneMask: String,
        validationSid: String,
        nextState: () -> CodeState,
        useLoginInRestore: Boolean
    ) = Consumer<Throwable> { throwable ->
        handleAuthError(
            handler = this,
            authState = authState,
            phoneMask = phoneMask,
            validationSid = validationSid,
            nextState = nextState,
            useLoginInRestore = useLoginInRestore,
            throwable = throwable
        )
    }
}
