/*
 * Prefixed comparison events; delete is sent under the explicit action name ads_delete, and only
 * tabs, add, delete and view take an argument.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.Action
import com.github.ixvara.ganalytics.core.HasPrefix
import ru.albenix.amru.ui.fragments.comparison.ComparisonTab

@HasPrefix
interface AnalyticsComparison {

    fun tabs(tab: ComparisonTab)

    fun add(type: String)

    @Action(name = "ads_delete")
    fun delete(type: String)

    fun close()

    fun adsView()

    fun viewAdsDelete()

    fun view(count: Int)

}
