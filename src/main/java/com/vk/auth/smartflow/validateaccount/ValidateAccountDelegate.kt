/*
 * Validates an account login through the superapp auth API. When the phone reuse check is on, it
 * first asks the verification API for a phone reuse timeout, waits that many milliseconds, and
 * only then runs the validation request. Each validation response records its sid in the
 * registration funnel. On the phone reuse path, a phone reuse request is also recorded when the
 * timeout is null or non-zero.
 */
package com.vk.auth.smartflow.validateaccount

import com.vk.api.generated.ecosystem.dto.EcosystemCheckPhoneReuseResponseDto
import com.vk.auth.passkey.PasskeyAvailabilityResolver
import com.vk.core.util.lazyUnsafe
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.registration.funnels.checkSubCode
import com.vk.superapp.api.dto.auth.AuthSupportedWay
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse
import com.vk.superapp.bridges.superappApi
import com.vk.toggle.anonymous.SakFeatures
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ValidateAccountDelegate {

    /**
     * Evaluated on first use as the default for checkPhoneReuseEnabled and then cached for the
     * lifetime of this delegate, so later changes to the flag are not seen.
     */
    private val phoneReuseEnabledLazy: Lazy<Boolean> = lazyUnsafe { isVkcPhoneReuseFeatureEnabled() }

    /**
     * Проверяет аккаунт на подтвержденность
     *
     * @param [validateAccountRequestParams] - Параметры запроса [ValidateAccountRequestParams]
     * @param [checkPhoneReuseEnabled] - Проверить переиспользование номера телефона
     * @return Результат выполнения [VkAuthValidateAccountResponse]
     *
     * */
    fun validateAccount(
        validateAccountRequestParams: ValidateAccountRequestParams,
        checkPhoneReuseEnabled: Boolean = phoneReuseEnabledLazy.value
    ): Observable<VkAuthValidateAccountResponse> {
        val validatedObservable = buildValidateAccountObservable(
            validateAccountRequestParams = validateAccountRequestParams
        )

        // Example: a reuse check returning 3000 starts a 3000 ms timer. flatMap subscribes to
        // validatedObservable only after the timer emits, so validation runs after the wait.
        return if (checkPhoneReuseEnabled) {
            superappApi.verification
                .checkPhoneReuse(
                    login = validateAccountRequestParams.login,
                    superappToken = validateAccountRequestParams.superAppToken
                )
                .checkSubCode()
                .map { it.getPhoneReuseTimeout() }
                .flatMapObservable(::phoneReuseTimer)
                .flatMap { timeout: Long? -> validatedObservable.trackPhoneReuseRequest(timeout) }
        } else {
            // Without the reuse check, validation runs directly and no phone reuse funnel event is
            // recorded.
            validatedObservable
        }
    }

    /**
     * Every emitted response passes its sid to the funnel tracker before checkSubCode is applied.
     */
    private fun buildValidateAccountObservable(
        validateAccountRequestParams: ValidateAccountRequestParams
    ): Observable<VkAuthValidateAccountResponse> {
        // Messenger verification is offered when either the request flag or the SAK_MAIL_PROMO_MAX
        // feature is on. An empty exchange token list is sent as null rather than as an empty
        // list.
        return superappApi
            .auth
            .validateAccount(

                validatedLogin = validateAccountRequestParams.login,

                forcePassword = validateAccountRequestParams.forcePassword,

                trustedHash = validateAccountRequestParams.trustedHash,

                trustedHashes = validateAccountRequestParams.trustedHashes,

                supportedWays = AuthSupportedWay.getValidateAccountSupportedWays(
                    isPasskeyAvailableByHardware = PasskeyAvailabilityResolver.isPasskeyAvailableByHardware(),
                    isCallResetAvailable = validateAccountRequestParams.isLibverifySupported,
                    isMessengerVkVerificationAvailable = validateAccountRequestParams.maxMessengerVerificationAvailable or
                            SakFeatures.Type.SAK_MAIL_PROMO_MAX.hasFeatureEnabled()
                ),

                superAppToken = validateAccountRequestParams.superAppToken,

                exchangeTokens = validateAccountRequestParams.exchangeTokens
                    .map { it.exchangeToken }
                    .ifEmpty { null },

                sid = validateAccountRequestParams.sid
            )
            .doOnNext(::trackSidReceived)
            .checkSubCode()
    }

    private fun isVkcPhoneReuseFeatureEnabled(): Boolean {
        return SakFeatures.Type.VKC_PHONE_REUSE_AUTH.hasFeatureEnabled()
    }

    /**
     * Emits the timeout value itself once that many milliseconds have passed, so the next step
     * still receives it; a timeout of 0 emits at once.
     */
    private fun phoneReuseTimer(timeout: Long?): Observable<Long?> {
        return Observable
            .timer(timeout!!, TimeUnit.MILLISECONDS)
            .map { timeout }
    }

    /**
     * For each response, records a phone reuse request in the funnel when the timeout is null or
     * non-zero; with a timeout of 0 nothing is recorded.
     */
    private fun Observable<VkAuthValidateAccountResponse>.trackPhoneReuseRequest(
        timeout: Long?,
    ): Observable<VkAuthValidateAccountResponse> {
        return doOnNext { response ->
            if (timeout == null || timeout != 0L) {
                RegistrationFunnel.onPhoneReuseRequested()
            }
        }
    }

    /**
     * Converts phonereuseTimeoutMs to Long so it can be used as the timer delay in milliseconds.
     */
    private fun EcosystemCheckPhoneReuseResponseDto.getPhoneReuseTimeout(): Long? {
        return phonereuseTimeoutMs.toLong()
    }

    private fun trackSidReceived(response: VkAuthValidateAccountResponse) {
        RegistrationFunnelsTracker.onSidReceived(response.sid)
    }
}
