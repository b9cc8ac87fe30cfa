/*
 * Puts an OAuth error message into an Intent extra and reads it back as OAuthResult.Error. It
 * falls back to the unknown-error message when the intent or the extra is absent.
 */
package com.vk.auth.oauth

import android.content.Intent

public object OAuthError {

    public const val MESSAGE_UNKNOWN_ERROR: String = "Unknown error."
    public const val MESSAGE_INVALID_VERIFICATION_CODE: String = "Invalid verification code."

    public fun setErrorMessage(intent: Intent, message: String?): Intent = intent.putExtra("error_message", message)

    public fun parseOAuthError(data: Intent?): OAuthResult = OAuthResult.Error(data?.getStringExtra("error_message") ?: MESSAGE_UNKNOWN_ERROR)
}
