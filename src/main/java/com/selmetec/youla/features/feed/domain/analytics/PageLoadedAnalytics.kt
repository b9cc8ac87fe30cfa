/*
 * Sends the fixed SuccessfulProductsUpdate event through sendMyTracker on each pageLoaded call; it
 * carries no parameters.
 */
package com.selmetec.youla.features.feed.domain.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject

class PageLoadedAnalytics @Inject constructor(analyticsTracker: AnalyticsTracker) : BaseAnalytics(analyticsTracker) {

    fun pageLoaded() {
        sendMyTracker("SuccessfulProductsUpdate")
    }
}
