/*
 * Starts an OAuth flow from an Activity, takes activity results back through onResultOAuth, then
 * reports an auth code or an error text.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Intent
import android.os.Bundle

interface OAuthStrategy {

    fun startOAuth(activity: Activity, args: Bundle? = null)

    fun onResultOAuth(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun onSuccess(code: String, codeVerifier: String? = null)

    fun onError(errorText: String)
}
