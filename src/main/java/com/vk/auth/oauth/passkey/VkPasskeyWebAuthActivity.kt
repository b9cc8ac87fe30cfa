/*
 * Opens the web passkey URI through the super-app links bridge and turns the redirect that comes
 * back into a result Intent. handleStartAuth reads the PasskeyWebAuthActivityData extra that
 * startForResult put in the intent. handleRedirectUri then uses that data to parse the redirect.
 * onCreate and onSaveInstanceState keep the data across recreation. These hooks are overrides that
 * VKBaseAuthActivity calls.
 */
package com.vk.auth.oauth.passkey

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.vk.api.sdk.ui.VKBaseAuthActivity
import com.vk.superapp.bridges.getSuperappLinksBridge
import com.vk.superapp.bridges.getSuperappUi

class VkPasskeyWebAuthActivity : VKBaseAuthActivity() {

    private var authData: PasskeyWebAuthActivityData? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The data is restored before super.onCreate runs, so it is already in place for anything
        // the base class calls from there.
        authData = if (Build.VERSION.SDK_INT >= 33) {
            savedInstanceState?.getParcelable(
                KEY_PASSKEY_AUTH_ACTIVITY_DATA,
                PasskeyWebAuthActivityData::class.java
            )
        } else {
            savedInstanceState?.getParcelable(KEY_PASSKEY_AUTH_ACTIVITY_DATA)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_PASSKEY_AUTH_ACTIVITY_DATA, authData)
    }

    /**
     * Every intent counts as an auth request, whatever it contains.
     */
    override fun isIntentWithAuthRequest(intent: Intent?): Boolean = true

    @Suppress("DEPRECATION")
    override fun handleStartAuth(oauthUri: Uri): Boolean {
        // Replaces any restored data with the extra from the launching intent.
        authData = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(
                KEY_PASSKEY_AUTH_ACTIVITY_DATA,
                PasskeyWebAuthActivityData::class.java
            )
        } else {
            intent?.getParcelableExtra(KEY_PASSKEY_AUTH_ACTIVITY_DATA)
        }

        getSuperappLinksBridge().openUri(this, oauthUri)
        return true
    }

    override fun handleRedirectUri(redirectUri: Uri?): Intent {
        // When there is no stored data or no redirect URI, the result is Invalid instead of being
        // parsed.
        val result = authData?.let { data ->
            if (redirectUri != null) {
                data.toVkPasskeyWebOAuthResult(redirectUri)
            } else {
                VkPasskeyWebOAuthResult.Invalid
            }
        } ?: VkPasskeyWebOAuthResult.Invalid

        return result.toIntent()
    }

    override fun isDarkThemeActive(): Boolean = getSuperappUi().isDarkThemeActive()

    companion object {

        private const val KEY_PASSKEY_AUTH_ACTIVITY_DATA = "KEY_PASSKEY_AUTH_ACTIVITY_DATA"
        // PasskeyWebAuthManager.onActivityResult compares against this same constant, so a change
        // here applies to both launch and result.
        const val REQUEST_CODE = 229988

        fun startForResult(
            activity: Activity,
            params: VkPasskeyOauthStartParams
        ) {
            val data = PasskeyWebAuthActivityData(
                login = params.login,
                sid = params.sid,
                uuid = params.uuid
            )
            // The auth URI travels in the intent data and the flow data in an extra, and
            // handleStartAuth reads that extra back under the same key.
            val intent = Intent(activity, VkPasskeyWebAuthActivity::class.java)
                .putExtra(KEY_PASSKEY_AUTH_ACTIVITY_DATA, data)
                .setData(params.uri)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
