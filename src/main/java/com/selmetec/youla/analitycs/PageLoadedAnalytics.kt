/*
 * Reports a successful product-list update by sending "SuccessfulProductsUpdate" through
 * send1Link.
 */
package com.selmetec.youla.analitycs

import javax.inject.Inject

class PageLoadedAnalytics @Inject constructor(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder) {

    fun pageLoaded() {
        send1Link("SuccessfulProductsUpdate")
    }
}
