/*
 * Creates whichever of three web-view fragments clazz names and passes it the given bundle as
 * arguments, but only when the package manager check for a web view passes. When that check fails,
 * the error callback runs instead and no fragment is built.
 */
package com.selmetec.youla.fragments

import android.content.pm.PackageManager
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.selmetec.youla.fragments.add_product.CardWebViewFragment
import com.selmetec.youla.fragments.add_product.PromoWebViewFragment
import com.selmetec.youla.fragments.payment.PaymentWebViewFragment
import com.selmetec.youla.utils.ktx.isWebViewExist

class WebViewFragmentsFactory(private val packageManager: PackageManager) {

    fun <T> create(clazz: Class<out T>, bundle: Bundle?, error: Runnable): T {
        var fragment: WebViewFragment? = null
        if (packageManager.isWebViewExist()) {
            if (clazz == CardWebViewFragment::class.java) {
                fragment = CardWebViewFragment()
                fragment.withArgs(bundle)

            } else if (clazz == PaymentWebViewFragment::class.java) {
                fragment = PaymentWebViewFragment()
                fragment.withArgs(bundle)

            } else if (clazz == PromoWebViewFragment::class.java) {
                fragment = PromoWebViewFragment()
                fragment.withArgs(bundle)
            }
        } else {
            error.run()
        }
        // If no web view was found, or clazz matches none of the three classes, fragment is still
        // null and that null is returned.
        return fragment as T
    }

    /**
     * A null bundle leaves the fragment's existing arguments unchanged; the fragment itself is
     * returned.
     */
    private fun Fragment.withArgs(bundle: Bundle?): Fragment {
        if (bundle != null) {
            arguments = bundle
        }
        return this
    }
}
