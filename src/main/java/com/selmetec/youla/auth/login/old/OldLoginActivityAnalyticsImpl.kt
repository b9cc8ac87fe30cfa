/*
 * Constructs the VisitPage entries of the AuthVK, AuthOK and AuthLocal analytics groups on every
 * call, with no condition checked first.
 */
package com.selmetec.youla.auth.login.old

import com.selmetec.youla.analitycs.AnalyticsManager

import javax.inject.Inject

class OldLoginActivityAnalyticsImpl @Inject constructor() : OldLoginActivityAnalytics {

    override fun sendShowAnalyticsIfNeeded() {
        AnalyticsManager.AuthVK.VisitPage()
        AnalyticsManager.AuthOK.VisitPage()
        AnalyticsManager.AuthLocal.VisitPage()
    }
}
