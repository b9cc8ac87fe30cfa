/*
 * Receives the results of auth, sign-up, phone validation and OAuth flows. Every method has an
 * empty default body, so an implementer overrides only the events it needs. Methods marked
 * @MainThread are expected to run on the main thread.
 */
package com.vk.auth.main

import android.os.Bundle
import androidx.annotation.MainThread
import com.vk.auth.api.models.AuthResult
import com.vk.auth.oauth.VkOAuthConnectionResult
import com.vk.auth.oauth.model.AdditionalOauthAuthResult
import com.vk.auth.validation.VkPhoneValidationCompleteResult
import com.vk.auth.validation.VkPhoneValidationErrorReason

interface AuthCallback {
    @MainThread
    fun onCancel() {}

    /**
     * Separate overload that carries an optional Bundle; overriding one onCancel does not make the
     * other forward to it.
     */
    @MainThread
    fun onCancel(payload: Bundle?) {}

    @MainThread
    fun onAccessApproved(token: String) {}

    @MainThread
    fun onAccessFlowCancel() {}

    fun onSignUp(userId: Long, signUpData: SignUpData) {}

    fun onAuth(authResult: AuthResult) {}

    fun onEmailSignUpError() {}

    fun onValidatePhoneError() {}

    fun onAdditionalSignUpError() {}

    fun onRestoreBannedUserError() {}

    fun onRestoreDeactivatedUserError() {}

    fun onPhoneValidationCompleted(result: VkPhoneValidationCompleteResult) {}

    fun onPhoneValidationError(reason: VkPhoneValidationErrorReason) {}

    fun onOAuthConnectResult(result: VkOAuthConnectionResult) {}

    @Deprecated(message = "Please don't use this method. Use [VkSilentTokenExchanger] for getting SilentAuthSource.")
    fun onAdditionalOAuthAuth(additionalOauthAuthResult: AdditionalOauthAuthResult) {}
}
