/*
 * Starts the web passkey flow and reads back its result. authByPasskey takes the PasskeyCheckInfo
 * from the args and creates a fresh uuid. It then builds the auth URI and launches
 * VkPasskeyWebAuthActivity for a result. onActivityResult unpacks that activity's reply only when
 * the request code, result code and data all match. The same uuid goes both into the URI and into
 * the activity data, so the redirect can be checked against it.
 */
package com.vk.auth.oauth.passkey

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.superapp.api.core.SuperappApiCore
import java.util.UUID

class PasskeyWebAuthManager {
    
    @Suppress("DEPRECATION")
    fun authByPasskey(
        activity: Activity,
        args: Bundle?
    ) {
        // Null args end the call silently without starting any activity. A Bundle that lacks the
        // entry makes requireNotNull throw instead.
        val safeArgs = args ?: return
        val passkeyCheckInfo = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                safeArgs.getParcelable(
                    "bundle_passkey_web_auth_data",
                    PasskeyCheckInfo::class.java
                )
            } else {
                safeArgs.getParcelable<PasskeyCheckInfo>("bundle_passkey_web_auth_data")
            }
        )
        val uuid = UUID.randomUUID()
        val authData = PasskeyWebAuthData.Builder()
            .setSid(passkeyCheckInfo.sid)
            .setScreen(passkeyCheckInfo.passkeyWebScreen)
            .setUUID(uuid)
            .build()
        VkPasskeyWebAuthActivity.startForResult(
            activity = activity,
            params = VkPasskeyOauthStartParams(
                login = passkeyCheckInfo.login,
                sid = passkeyCheckInfo.sid,
                uri = authData.passkeyAuthUri,
                uuid = uuid.toString()
            )
        )
    }

    /**
     * Any other request code, a result other than RESULT_OK, or missing data gives Invalid.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): VkPasskeyWebOAuthResult {
        return if (
            requestCode == VkPasskeyWebAuthActivity.REQUEST_CODE &&
            resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            VkPasskeyWebOAuthResult.unpackFromIntent(data)
        } else {
            VkPasskeyWebOAuthResult.Invalid
        }
    }

    companion object {

        /**
         * The scheme is "vk" followed by the app id. PasskeyWebAuthData sends this same value as
         * redirect_uri.
         */
        val passkeyRedirectUrl: String
            get() = "vk${SuperappApiCore.apiAppId}://vk.ru"
    }
}
