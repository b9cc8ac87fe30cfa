/*
 * Loading, step, outcome and error events, on top of AnalyticsTimeWidget.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.HasPrefix

@HasPrefix
interface AnalyticsSatelem : AnalyticsTimeWidget {
    fun loading()
    fun good()
    fun bad()
    fun step1()
    fun step2()
    fun error()
}
