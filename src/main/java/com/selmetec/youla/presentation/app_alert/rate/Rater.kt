/*
 * Declares how the app asks the user for a rating: plain and forced rate calls, string keys, a
 * request code, and a callback that reports cancel, rate or comment.
 */
package com.selmetec.youla.presentation.app_alert.rate

import android.app.Activity

interface Rater {
    fun rate(rateActivity: Activity?, rateCallback: RateCallback?)
    fun forceRate(rateActivity: Activity?, rateCallback: RateCallback?, rateSource: Int)

    companion object {
        const val USER_WANT_RATE_KEY = "want_rate"
        const val REQUEST_CODE = 7676
        const val LAST_RATE_VERSION_KEY = "last_rate_version_key"
    }

    interface RateCallback {
        fun cancel()

        fun rate()

        fun comment()
    }
}
