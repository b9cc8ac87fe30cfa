// Stand-in for the ESIA sign-in provider of the maker's OAuth SDK (com.vk.oauth.esia.VkEsiaOAuthProvider): ESIA sign-in is not available in this build.
package com.vk.oauth.esia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vk.auth.oauth.OAuthProvider
import com.vk.auth.oauth.OAuthResult
import com.vk.auth.oauth.VerificationProvider

/**
 * Construction fails, so the OAuth managers report the service as not found (OAuthImplementationNotFound),
 * the path they take for a service whose module is absent. The members below are never reached.
 */
class VkEsiaOAuthProvider() : OAuthProvider, VerificationProvider {

    init {
        throw UnsupportedOperationException("ESIA sign-in is not available in this build")
    }

    override fun startOAuthActivity(activity: Activity, args: Bundle?) = Unit

    override fun handleOAuthActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onResult: (OAuthResult) -> Unit
    ): Boolean = false

    override fun startOAuthByFragment(fragment: Fragment, args: Bundle?) = Unit
}
