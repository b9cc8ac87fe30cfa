/*
 * Declares the single call for reporting that the old login screen was shown.
 */
package com.selmetec.youla.auth.login.old

interface OldLoginActivityAnalytics {

    fun sendShowAnalyticsIfNeeded()
}
