/*
 * Two sharing events, fromMy and fromOther, under the sharing prefix.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.HasPrefix

@HasPrefix(name = "sharing")
interface AnalyticsShare {
    fun fromMy()
    fun fromOther()
}
