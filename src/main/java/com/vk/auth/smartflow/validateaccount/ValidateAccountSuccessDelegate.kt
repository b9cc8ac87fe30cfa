/*
 * Routes a successful account-validation response to exactly one next sign-in screen through
 * StartFlowCallbacks, or reports a dead end through ErrorCallbacks. onValidateAccountSuccess
 * handles non-phone logins and hands phone logins to onValidateAccountSuccessByPhone. Both check
 * the response in a fixed priority: method-selector smartflow, silent login, passkey, then a
 * branch chosen by the first listed flow, with trusted hash as the last fallback. The helper and
 * silent-login collaborators have defaults, so only the two callback sets must be supplied.
 */
package com.vk.auth.smartflow.validateaccount

import com.vk.auth.smartflow.validateaccount.resolver.PasskeyHelper
import com.vk.auth.smartflow.validateaccount.resolver.SmartflowHelper
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.silentauthbylogin.di.SilentAuthByLoginComponent
import com.vk.silentauthbylogin.domain.ExchangeTokenForSilentLogin
import com.vk.silentauthbylogin.domain.SilentAuthByLoginAnalytics
import com.vk.silentauthbylogin.presentation.SilentAuthByLoginRouter
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse

class ValidateAccountSuccessDelegate(
    private val callbacks: StartFlowCallbacks,
    private val errorCallbacks: ErrorCallbacks,
    private val silentAuthByLoginRouter: SilentAuthByLoginRouter = SilentAuthByLoginComponent.STUB.router,
    private val silentAuthByLoginAnalytics: SilentAuthByLoginAnalytics = SilentAuthByLoginComponent.STUB.analytics,
    private val smartflowHelper: SmartflowHelper = SmartflowHelper(),
    private val passkeyHelper: PasskeyHelper = PasskeyHelper()
) {
    /**
     * Each method opens one follow-up screen. startAuthBySilentLogin has an empty default body, so
     * an implementer that does not override it does nothing when that branch is chosen.
     */
    interface StartFlowCallbacks {
        fun startSmartFlow(data: AuthBySmartflowData)
        fun startPasskeyFlow(login: String, response: VkAuthValidateAccountResponse, isLoginPhone: Boolean)
        fun startFullscreenPasswordFlow(
            login: String,
            response: VkAuthValidateAccountResponse,
            confirmAnotherWay: Boolean,
            isLoginPhone: Boolean
        )
        fun startAuthByTrustedHash(phone: String, response: VkAuthValidateAccountResponse)
        fun startSignUpCodeFlow(phone: String, sid: String?)
        fun startAuthByPhoneFlow(phone: String, sid: String?)
        fun startAuthBySilentLogin(login: String, response: VkAuthValidateAccountResponse, exchangeTokens: List<ExchangeTokenForSilentLogin>) {}
    }

    /**
     * Called when a response reaches the final else branch without a TRUSTED_HASH flow.
     */
    interface ErrorCallbacks {
        fun onMatchingFlowNotFound()
    }

    /**
     * password reaches only the smartflow data as forcedPassword, and exchangeTokens are used only
     * by the silent-login branch.
     */
    fun onValidateAccountSuccess(login: String, password: String? = null, response: VkAuthValidateAccountResponse, exchangeTokens: List<ExchangeTokenForSilentLogin> = listOf()) {
        // The analytics flow source is set before routing, including for phone logins that are
        // later sent to silent login.
        if (silentAuthByLoginRouter.hasFlowInResponse(response)) {
            silentAuthByLoginAnalytics.setFlowSource()
        }
        // The funnel event is recorded on every call, even when routing ends at the error
        // callback.
        RegistrationFunnel.onInputLogin()

        // Phone logins are handled entirely by the phone method, so the branches below apply only
        // to non-phone logins.
        if (response.isPhone) {
            onValidateAccountSuccessByPhone(login, password, response, exchangeTokens)
            return
        }

        if (smartflowHelper.isMethodSelectorFlow(response)) {
            // An invalid smartflow response ends here silently; neither callback set is called.
            if (!smartflowHelper.isValidValidateAccountResponseForSmartflow(response)) return

            // requireNotNull throws IllegalArgumentException if sid, verificationMethod or
            // hasAnotherVerificationMethods is null, while the other nextStep fields may stay
            // null.
            callbacks.startSmartFlow(
                AuthBySmartflowData(
                    login = login,
                    forcedPassword = password,
                    sid = requireNotNull(response.sid),
                    isLoginPhone = false,
                    flows = passkeyHelper.getFlowsForPasskey(response.flows),
                    nextStep = AuthBySmartflowData.NextStep(
                        verificationMethod = requireNotNull(response.nextStep?.verificationMethod),
                        hasAnotherVerificationMethods = requireNotNull(response.nextStep?.hasAnotherVerificationMethods),
                        externalId = response.nextStep?.externalId,
                        factorsNumber = response.nextStep?.factorsNumber,
                        libverifyValidationTypes = response.nextStep?.availableLibverifyValidationTypes
                    )
                )
            )

            return
        }

        // For non-phone logins silent login is checked after smartflow, but the phone path checks
        // it first.
        if (silentAuthByLoginRouter.hasFlowInResponse(response)) {
            callbacks.startAuthBySilentLogin(login, response, exchangeTokens)
            return
        }

        if (passkeyHelper.isPasskeyFlow(response.flows)) {
            callbacks.startPasskeyFlow(login, response, false)
            return
        }
        // The libverify service is recorded only for responses that fall through to the flow-based
        // branches.
        LibverifySessionAnalyticsHelper().setLibverifyVerificationService(response.flows)

        // Only the first flow picks the branch. For example, [NEED_PASSWORD, TRUSTED_HASH] opens
        // the password screen. [TRUSTED_HASH] or an empty list goes to else, because firstOrNull
        // yields null for an empty list.
        when (response.flows.firstOrNull()) {
            VkAuthValidateAccountResponse.ValidateAccountFlow.NEED_PASSWORD,
            VkAuthValidateAccountResponse.ValidateAccountFlow.NEED_VALIDATION,
            VkAuthValidateAccountResponse.ValidateAccountFlow.NEED_PASSWORD_AND_VALIDATION -> {
                callbacks.startFullscreenPasswordFlow(
                    login = login,
                    response = response,
                    confirmAnotherWay = false,
                    isLoginPhone = false
                )
            }

            else -> {
                // TRUSTED_HASH may appear anywhere in the list, and the non-phone login is passed
                // as the phone argument.
                if (response.flows.contains(VkAuthValidateAccountResponse.ValidateAccountFlow.TRUSTED_HASH)) {
                    callbacks.startAuthByTrustedHash(
                        phone = login,
                        response = response
                    )
                } else {
                    // Report that no flow matched.
                    errorCallbacks.onMatchingFlowNotFound()
                }
            }
        }
    }

    /**
     * When called directly rather than through onValidateAccountSuccess, no analytics flow source
     * or funnel event is recorded.
     */
    fun onValidateAccountSuccessByPhone(phone: String, password: String? = null, response: VkAuthValidateAccountResponse, exchangeTokens: List<ExchangeTokenForSilentLogin> = listOf()) {
        // Silent login wins over smartflow here, so a response carrying both goes to silent login.
        if (silentAuthByLoginRouter.hasFlowInResponse(response)) {
            callbacks.startAuthBySilentLogin(phone, response, exchangeTokens)
            return
        }

        if (smartflowHelper.isMethodSelectorFlow(response)) {
            if (!smartflowHelper.isValidValidateAccountResponseForSmartflow(response)) return

            callbacks.startSmartFlow(
                AuthBySmartflowData(
                    login = phone,
                    forcedPassword = password,
                    sid = requireNotNull(response.sid),
                    isLoginPhone = true,
                    flows = passkeyHelper.getFlowsForPasskey(response.flows),
                    nextStep = AuthBySmartflowData.NextStep(
                        verificationMethod = requireNotNull(response.nextStep?.verificationMethod),
                        hasAnotherVerificationMethods = requireNotNull(response.nextStep?.hasAnotherVerificationMethods),
                        externalId = response.nextStep?.externalId,
                        factorsNumber = response.nextStep?.factorsNumber,
                        libverifyValidationTypes = response.nextStep?.availableLibverifyValidationTypes
                    )
                )
            )
            return
        }
        if (passkeyHelper.isPasskeyFlow(response.flows)) {
            callbacks.startPasskeyFlow(phone, response, true)
            return
        }
        LibverifySessionAnalyticsHelper().setLibverifyVerificationService(response.flows)

        when (response.flows.firstOrNull()) {
            // NEED_REGISTRATION is handled only for phones. On the non-phone path the same first
            // flow falls to else.
            VkAuthValidateAccountResponse.ValidateAccountFlow.NEED_REGISTRATION -> {
                callbacks.startSignUpCodeFlow(phone, response.sid)
            }

            // A plain password requirement lets the user confirm another way;
            // NEED_PASSWORD_AND_VALIDATION below passes false.
            VkAuthValidateAccountResponse.ValidateAccountFlow.NEED_PASSWORD -> {
                callbacks.startFullscreenPasswordFlow(
                    login = phone,
                    response = response,
                    confirmAnotherWay = true,
                    isLoginPhone = true
                )
            }

            // Validation alone goes to the phone code flow instead of the password screen used for
            // non-phone logins.
            VkAuthValidateAccountResponse.ValidateAccountFlow.NEED_VALIDATION -> {
                callbacks.startAuthByPhoneFlow(phone, response.sid)
            }

            VkAuthValidateAccountResponse.ValidateAccountFlow.NEED_PASSWORD_AND_VALIDATION -> {
                callbacks.startFullscreenPasswordFlow(
                    login = phone,
                    response = response,
                    confirmAnotherWay = false,
                    isLoginPhone = true
                )
            }

            else -> {
                // As in the non-phone path, trusted hash is a fallback checked against the whole
                // list.
                if (response.flows.contains(VkAuthValidateAccountResponse.ValidateAccountFlow.TRUSTED_HASH)) {
                    callbacks.startAuthByTrustedHash(
                        phone = phone,
                        response = response
                    )
                } else {
                    // Reached with an empty flow list, or with an unmatched first flow and no
                    // TRUSTED_HASH anywhere.
                    errorCallbacks.onMatchingFlowNotFound()
                }
            }
        }
    }
}
