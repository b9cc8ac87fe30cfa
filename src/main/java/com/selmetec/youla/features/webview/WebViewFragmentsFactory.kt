/*
 * Creates the web view fragments for cards and payments, but only after isWebViewExist confirms
 * that the device has a WebView.
 */
package com.selmetec.youla.features.webview

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.selmetec.youla.base.utils.ktx.isWebViewExist

@StabilityInferred(parameters = 0)
class WebViewFragmentsFactory(
    private val packageManager: PackageManager
) {

    /**
     * Matches clazz exactly against the two fragment classes; any other class gives null. With no
     * WebView, the error callback runs and null is returned, so callers must handle null in both
     * cases.
     */
    fun <T> create(
        clazz: Class<out T?>,
        bundle: Bundle?,
        error: Runnable
    ): T? {
        if (packageManager.isWebViewExist()) {
            return when (clazz) {
                CardWebViewFragment::class.java -> {
                    attachArguments(CardWebViewFragment(), bundle)
                }
                PaymentWebViewFragment::class.java -> {
                    attachArguments(PaymentWebViewFragment(), bundle)
                }
                else -> null
            } as? T?
        } else {
            error.run()
        }
        return null
    }

    private fun attachArguments(fragment: Fragment, arguments: Bundle?): Fragment {
        // A null bundle leaves the fragment's arguments untouched.
        arguments?.let {
            fragment.arguments = it
        }
        return fragment
    }


}
