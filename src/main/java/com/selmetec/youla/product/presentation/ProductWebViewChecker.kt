/*
 * Reports whether a WebView is present by calling the isWebViewExist extension on the injected
 * Application's package manager.
 */
package com.selmetec.youla.product.presentation

import android.app.Application
import com.selmetec.youla.utils.ktx.isWebViewExist
import javax.inject.Inject

class ProductWebViewChecker @Inject constructor(
        private val application: Application
) {
    fun isWebViewExist() = application.packageManager.isWebViewExist()
}
