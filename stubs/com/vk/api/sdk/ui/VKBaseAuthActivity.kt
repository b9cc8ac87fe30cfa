// Stand-in for the VK API SDK's com.vk.api.sdk.ui.VKBaseAuthActivity (the maker's own SDK): the base of the screens that start a sign-in
// page outside the app (the auth uri is the intent's data) and hand the redirect that comes back to the caller as their result.
package com.vk.api.sdk.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

abstract class VKBaseAuthActivity : Activity() {

    private var authStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authStarted = savedInstanceState?.getBoolean(KEY_AUTH_STARTED) ?: false
        if (authStarted) return
        val oauthUri = intent?.data
        if (oauthUri != null && isIntentWithAuthRequest(intent) && handleStartAuth(oauthUri)) {
            authStarted = true
        } else {
            finishWithResult(handleRedirectUri(null))
        }
    }

    /** The page's redirect comes back to this screen as a new intent carrying the redirect uri. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        finishWithResult(handleRedirectUri(intent.data))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_AUTH_STARTED, authStarted)
    }

    abstract fun isIntentWithAuthRequest(intent: Intent?): Boolean

    /** Opens the sign-in page; false when it could not be opened. */
    abstract fun handleStartAuth(oauthUri: Uri): Boolean

    /** The result intent for the redirect (null when there is none). */
    abstract fun handleRedirectUri(redirectUri: Uri?): Intent

    open fun isDarkThemeActive(): Boolean = false

    private fun finishWithResult(data: Intent) {
        setResult(RESULT_OK, data)
        finish()
    }

    private companion object {
        const val KEY_AUTH_STARTED = "vk_base_auth_started"
    }
}
