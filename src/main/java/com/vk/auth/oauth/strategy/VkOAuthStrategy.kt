/*
 * Runs VK's own external OAuth for the shared strategy flow. startOAuth launches the login through
 * the VK OAuth manager and disposes of it when the activity is destroyed. onResultOAuth then turns
 * the activity result into a SilentAuthInfo for the abstract onSuccess overload, or into a network
 * error message for onError.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.oauth.vk.VkExternalOauthManager
import com.vk.auth.oauth.vk.VkExternalOauthResult
import com.vk.core.extensions.doOnDestroy
import com.vk.silentauth.SilentAuthInfo

abstract class VkOAuthStrategy(
    val oauthManager: VkOAuthManager,
    val context: Context
): OAuthStrategy {

    /**
     * The code-based success callback does nothing here, because VK results reach subclasses
     * through the SilentAuthInfo overload instead.
     */
    override fun onSuccess(code: String, codeVerifier: String?) {}

    abstract fun onSuccess(silentAuthInfo: SilentAuthInfo)

    override fun onResultOAuth(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Any exception from parsing the result or from the callbacks is swallowed and reported as
        // false, just like an Invalid result.
        return runCatching {
            val result = VkExternalOauthManager.onActivityResult(requestCode, resultCode, data)
            // True means this strategy handled the result, even when the login failed.
            val continueAnyway = when(result) {
                VkExternalOauthResult.Invalid -> false
                is VkExternalOauthResult.Success -> {
                    onSuccess(
                        SilentAuthInfo(
                            result.userId, result.uuid, result.token, result.expireTime,
                            result.firstName, result.avatar, result.avatar, result.avatar, result.lastName, result.phone
                        )
                    )
                    true
                }
                is VkExternalOauthResult.Fail -> {
                    onError(context.getString(R.string.vk_common_network_error))
                    true
                }
            }
            continueAnyway
        }.getOrDefault(false)
    }

    override fun startOAuth(activity: Activity, args: Bundle?) {
        val d = oauthManager.authWithVk(activity, args) {
            activity.finish()
        }
        activity.doOnDestroy { d.dispose() }
    }

}
