/*
 * Prepares WebView at startup: enables web contents debugging in debuggable builds and, on API 28
 * and later, gives each non-main process its own WebView data directory.
 */
package com.selmetec.youla.appinitializers

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.selmetec.youla.base.utils.ktx.isDebuggableBuild
import com.selmetec.youla.contract.Initializer
import javax.inject.Inject

class WebViewInitializer @Inject constructor(
    private val application: Application,
): Initializer {

    override fun initialize() {
        if (application.applicationContext.isDebuggableBuild()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()?.also { processName ->
                if (processName != application.packageName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }
    }
}
