/*
 * Own-cost widget events on top of AnalyticsTimeWidget; settings is reported as the refine action.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.Action
import com.github.ixvara.ganalytics.core.HasPrefix

@HasPrefix
interface AnalyticsOwnCost : AnalyticsTimeWidget {
    @Action(name = "refine")
    fun settings()
    fun info()
    fun newParams()
}
