// Stand-in for the Google sign-in provider of the maker's OAuth SDK (com.vk.oauth.google.VkGoogleOAuthProvider): Google sign-in is not available in this build.
package com.vk.oauth.google

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.vk.auth.oauth.OAuthProvider
import com.vk.auth.oauth.OAuthResult

/**
 * Construction fails, so the OAuth managers report the service as not found (OAuthImplementationNotFound),
 * the path they take for a service whose module is absent. The members below are never reached.
 */
class VkGoogleOAuthProvider() : OAuthProvider {

    init {
        throw UnsupportedOperationException("Google sign-in is not available in this build")
    }

    override fun startOAuthActivity(activity: Activity, args: Bundle?) = Unit

    override fun handleOAuthActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onResult: (OAuthResult) -> Unit
    ): Boolean = false
}
