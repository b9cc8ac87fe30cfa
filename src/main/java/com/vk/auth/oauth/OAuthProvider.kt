package com.vk.auth.oauth

import android.app.Activity
import android.content.Intent
import android.os.Bundle

interface OAuthProvider {
    /**
     * Starts an activity for OAuth authorization
     * @param activity The activity on which the result of the OAuth flow will be returned
     * @param args Extras to be passed to an activity
     */
    fun startOAuthActivity(activity: Activity, args: Bundle? = null)

    /**
     * Besides the callback, returns a Boolean to the caller; results are delivered only through
     * onResult.
     */
    fun handleOAuthActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onResult: ((OAuthResult) -> Unit)
    ): Boolean
}
