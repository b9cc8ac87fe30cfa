/*
 * Reports a successful products update after a search page loads, through the inherited send1Link.
 */
package com.selmetec.youla.analitycs

import javax.inject.Inject

class SearchAnalytics @Inject
constructor(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder) {

    fun pageLoaded() {
        send1Link("SuccessfulProductsUpdate")
    }
}
