/*
 * Turns a phone-validation-required auth exception into a retried authentication once the user
 * finishes or abandons validation. It registers an AuthCallback with AuthLib. Each callback method
 * unregisters it first, then either starts a new auth Observable and hands it to customAuthAction
 * or calls onError. Retries reuse the auth state carried by the exception and its optional silent
 * token info.
 */
package com.vk.auth.handlers

import androidx.fragment.app.FragmentActivity

import com.vk.auth.AuthHelper
import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthCallback
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.validation.VkPhoneValidationCompleteResult
import com.vk.auth.validation.VkPhoneValidationErrorReason
import com.vk.silentauth.SilentAuthInfoUtils
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.api.dto.auth.VkCheckSilentTokenStep
import com.vk.superapp.api.states.VkAuthState

import io.reactivex.rxjava3.core.Observable

public class PhoneValidationRequiredHandler(
    private val activity: FragmentActivity,
    private val authAction: (Observable<AuthResult>) -> Unit,
) {

    /**
     * Returns right after registering the callback, and nothing is retried until AuthLib calls
     * back. customAuthAction defaults to the constructor's authAction.
     */
    public fun onPhoneValidationRequired(
        exception: AuthException.PhoneValidationRequiredException,
        authMetaInfo: VkAuthMetaInfo,
        onError: () -> Unit,
        customAuthAction: (Observable<AuthResult>) -> Unit = authAction
    ) {
        // Only the application context is captured by the callback, not the activity.
        val appContext = activity.applicationContext
        val authState = exception.authState
        val silentAuthInfo = exception.optional

        val authCallback = object : AuthCallback {
            override fun onPhoneValidationCompleted(result: VkPhoneValidationCompleteResult) {
                // The callback unregisters itself before acting, here and in the error method
                // alike.
                AuthLib.removeAuthCallback(this)
                when (result) {
                    // A skipped validation resumes nothing; the callback is already removed.
                    VkPhoneValidationCompleteResult.Skip -> Unit
                    is VkPhoneValidationCompleteResult.Internal -> {
                        // For an Internal result, a fresh state is built from the returned sid and
                        // hash, and the skipped silent-token steps of the original state are
                        // copied onto it so they carry over to the new attempt.
                        VkAuthState
                            .forPhoneActivationSid(result.sid, result.hash)
                            .apply { skippedSilentTokenSteps.addAll(authState.skippedSilentTokenSteps) }
                            .let {
                                AuthHelper.auth(
                                    context = appContext,
                                    authState = it,
                                    authMetaInfo = authMetaInfo
                                )
                            }.let(customAuthAction)
                    }
                    is VkPhoneValidationCompleteResult.Public -> {
                        // For a Public result without silent token info, nothing happens.
                        // Otherwise auth is retried with the original state and a silent user
                        // built from the token, uuid, ttl and the meta info's external OAuth
                        // service.
                        if (silentAuthInfo == null) return
                        SilentAuthInfoUtils.createSilentAuthInfo(
                            silentAuthInfo.silentToken,
                            silentAuthInfo.silentTokenUuid,
                            silentAuthInfo.silentTokenTtl,
                            authMetaInfo.externalOauthService
                        ).let {
                            AuthHelper.auth(
                                context = appContext,
                                authState = authState,
                                silentUser = it,
                                authMetaInfo = authMetaInfo
                            )
                        }.let(customAuthAction)
                    }
                }
            }

            override fun onPhoneValidationError(reason: VkPhoneValidationErrorReason) {
                AuthLib.removeAuthCallback(this)
                // Since && binds tighter than ||, onError runs when there is no silent token info,
                // or when the reason is neither LATER nor UNLINK. For example, LATER with silent
                // info continues below, while LATER without it calls onError.
                if (
                    silentAuthInfo == null ||
                    reason != VkPhoneValidationErrorReason.LATER && reason != VkPhoneValidationErrorReason.UNLINK
                ) {
                    onError()
                    return
                }

                // The skipped step is recorded on the original state, which the silent-token retry
                // below then reuses.
                authState.addSkippedStep(VkCheckSilentTokenStep.PHONE_VALIDATION)
                SilentAuthInfoUtils.createSilentAuthInfo(
                    silentAuthInfo.silentToken,
                    silentAuthInfo.silentTokenUuid,
                    silentAuthInfo.silentTokenTtl,
                    authMetaInfo.externalOauthService
                ).let {
                    AuthHelper.auth(
                        context = appContext,
                        authState = authState,
                        silentUser = it,
                        authMetaInfo = authMetaInfo
                    )
                }.let(customAuthAction)
            }
        }

        AuthLib.addAuthCallback(authCallback)
    }
}
