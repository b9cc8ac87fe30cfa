/*
 * Carries the outcome of a passkey web sign-in as a parcelable sealed hierarchy that travels
 * inside an Intent and is later turned into an OAuthResult callback. toIntent stores the instance
 * under one fixed extra key, and unpackFromIntent reads it back from that key. Redirect, Success
 * and Fail each pass an OAuthResult to onResult, while Invalid passes nothing. Every subtype
 * returns a Boolean from handleResult according to its own rules.
 */
package com.vk.auth.oauth.passkey

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.vk.auth.common.R
import com.vk.auth.main.AuthLib
import com.vk.auth.main.isWhiteLabelFlow
import com.vk.auth.oauth.OAuthResult
import com.vk.dto.common.id.UserId
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.core.SuperappApiCore
import kotlinx.parcelize.Parcelize

sealed class VkPasskeyWebOAuthResult : Parcelable {

    @Parcelize
    data class Redirect(
        val type: String,
        val login: String,
        val sid: String
    ) : VkPasskeyWebOAuthResult() {

        override fun handleResult(onResult: (OAuthResult) -> Unit, context: Context): Boolean {
            val redirectStatus = OAuthResult.HandleRedirectAction.RedirectStatus.fromString(type, login, sid)
            onResult(OAuthResult.HandleRedirectAction(redirectStatus))
            // Any exception while reading the auth config becomes null, which takes the
            // non-white-label branch below.
            val isWhiteLabel = runCatching {
                AuthLib.authConfig.dataHolder.metadata?.isWhiteLabelFlow()
            }.getOrNull()
            // In the white-label flow only Cancel yields false. Otherwise, AnotherAccount also
            // yields false, so a white-label AnotherAccount returns true while the same status
            // elsewhere returns false.
            return if (isWhiteLabel == true) {
                redirectStatus != OAuthResult.HandleRedirectAction.RedirectStatus.Cancel
            } else {
                redirectStatus != OAuthResult.HandleRedirectAction.RedirectStatus.Cancel &&
                    redirectStatus !is OAuthResult.HandleRedirectAction.RedirectStatus.AnotherAccount
            }
        }
    }

    @Parcelize
    data class Success(
        val token: String,
        val uuid: String,
        val expireTime: Long,
        val userId: UserId,
        val firstName: String,
        val lastName: String,
        val avatar: String?,
        val phone: String?,
        val oauth: OAuth?,
        val superAppToken: String?
    ) : VkPasskeyWebOAuthResult() {

        override fun handleResult(onResult: (OAuthResult) -> Unit, context: Context): Boolean {
            // When an OAuth code is present, the result is an auth code tied to the app id and the
            // passkey redirect URL. Without one, the token fields are packed into silent auth
            // info, with avatar repeated in three slots.
            val result = oauth?.let {
                OAuthResult.SuccessAuthCode(
                    it.code,
                    null,
                    SuperappApiCore.apiAppId.toString(),
                    PasskeyWebAuthManager.passkeyRedirectUrl
                )
            } ?: OAuthResult.SuccessSilentInfo(
                SilentAuthInfo(
                    userId,
                    uuid,
                    token,
                    expireTime,
                    firstName,
                    avatar,
                    avatar,
                    avatar,
                    lastName,
                    phone,
                    null
                ),
                superAppToken
            )

            onResult(result)
            return true
        }

        @Parcelize
        data class OAuth(
            val code: String
        ) : Parcelable
    }

    @Parcelize
    data class Fail(
        val error: String
    ) : VkPasskeyWebOAuthResult() {

        override fun handleResult(onResult: (OAuthResult) -> Unit, context: Context): Boolean {
            // The error field is not shown to the user; a generic localized message is sent
            // instead.
            onResult(OAuthResult.Error(context.getString(R.string.vk_common_error)))
            return true
        }
    }

    @Parcelize
    object Invalid : VkPasskeyWebOAuthResult() {
        /**
         * Invokes no callback and returns false.
         */
        override fun handleResult(onResult: (OAuthResult) -> Unit, context: Context): Boolean = false
    }

    abstract fun handleResult(onResult: (OAuthResult) -> Unit, context: Context): Boolean

    fun toIntent(): Intent {
        return Intent().also { intent ->
            intent.putExtra(KEY_PASSKEY_OAUTH_RESULT, this)
        }
    }

    companion object {

        fun unpackFromIntent(intent: Intent): VkPasskeyWebOAuthResult {
            // API 33 and later use the typed lookup; older versions use the deprecated generic
            // overload.
            val result = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(KEY_PASSKEY_OAUTH_RESULT, VkPasskeyWebOAuthResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<VkPasskeyWebOAuthResult>(KEY_PASSKEY_OAUTH_RESULT)
            }
            // A missing or unreadable extra becomes Invalid, so callers always receive a non-null
            // result.
            return result ?: Invalid
        }

        private const val KEY_PASSKEY_OAUTH_RESULT = "KEY_PASSKEY_OAUTH_RESULT"
    }
}
