/*
 * Holds analytics state for one bundle: whether bundle_show may still be sent, and a helper that
 * gets bound to that bundle.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.helper.BundleAnalyticsHelper
import javax.inject.Inject

class BundleAnalyticsModel @Inject constructor(private val bundle: Bundle) {
    /**
     * можно отправить bundle_show
     */
    @get:JvmName("needSendBundleShowAnalytics")
    var needSendBundleShowAnalytics: Boolean = true

    var bundleAnalyticsHelper: BundleAnalyticsHelper? = null
        set(value) {
            value?.setBundleAnalytics(bundle)
            field = value
        }
}
