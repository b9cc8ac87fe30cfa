/*
 * Declares rate-prompt events, each tagged with an int source that the annotation restricts by
 * convention.
 */
package com.selmetec.youla.analytics

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

interface RateAnalytics {
    fun show(@RateSource source: Int)
    fun like(@RateSource source: Int)
    fun comment(@RateSource source: Int)
    fun doNotRemind(@RateSource source: Int)

    /**
     * SOURCE retention keeps the annotation out of compiled classes. Nothing checks values other
     * than 3000 or 3001.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RateSource {
        companion object {
            const val DEFAULT = 3000
            const val LOYALTY = 3001
        }
    }
}
