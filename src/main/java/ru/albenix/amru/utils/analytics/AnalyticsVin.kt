/*
 * VIN widget events: the shared timing events plus tap and buy.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.HasPrefix

@HasPrefix
interface AnalyticsVin : AnalyticsTimeWidget {
    fun tap()
    fun buy()
}
