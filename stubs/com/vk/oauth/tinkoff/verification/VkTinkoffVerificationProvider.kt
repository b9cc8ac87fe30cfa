// Stand-in for the Tinkoff verification provider of the maker's OAuth SDK (com.vk.oauth.tinkoff.verification.VkTinkoffVerificationProvider): Tinkoff verification is not available in this build.
package com.vk.oauth.tinkoff.verification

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
class VkTinkoffVerificationProvider() : VerificationProvider {

    init {
        throw UnsupportedOperationException("Tinkoff verification is not available in this build")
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
