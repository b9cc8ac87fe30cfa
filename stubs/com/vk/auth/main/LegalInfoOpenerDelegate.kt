// Stand-in for the maker's sign-in SDK legal link opener (com.vk.auth.main.LegalInfoOpenerDelegate): opens a tapped terms or privacy
// link in the browser and tells which kind of link it was.
package com.vk.auth.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.vk.auth.internal.AuthLibBridge

open class LegalInfoOpenerDelegate(private val context: Context) {

    private var serviceTermsProvider: (() -> String?)? = null
    private var servicePrivacyProvider: (() -> String?)? = null

    /** Where the service's own terms and privacy policy are; read when a link is tapped. */
    fun setServiceLinkProviders(termsProvider: (() -> String?)?, privacyProvider: (() -> String?)?) {
        serviceTermsProvider = termsProvider
        servicePrivacyProvider = privacyProvider
    }

    /** Opens [url], after telling the hook for the kind of link it is. */
    fun handleUrl(url: String) {
        val uri = Uri.parse(url)
        when (url) {
            serviceTermsProvider?.invoke() -> onServiceTerms(uri)
            servicePrivacyProvider?.invoke() -> onServicePrivacy(uri)
            AuthLibBridge.VK_CONNECT_TERMS_URL -> onVkConnectTerms(uri)
            AuthLibBridge.VK_CONNECT_PRIVACY_URL -> onVkConnectPrivacy(uri)
            else -> openUri(uri)
        }
    }

    open fun onServiceTerms(uri: Uri) = openUri(uri)

    open fun onServicePrivacy(uri: Uri) = openUri(uri)

    open fun onVkConnectTerms(uri: Uri) = openUri(uri)

    open fun onVkConnectPrivacy(uri: Uri) = openUri(uri)

    protected fun openUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            // No browser on the device: the link stays closed.
        }
    }
}
