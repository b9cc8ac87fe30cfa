/*
 * Similar-ads widget with a single select event, in the similarads category.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.Category
import com.github.ixvara.ganalytics.core.HasPrefix

@HasPrefix
@Category(name = "similarads")
interface AnalyticsSimilar : AnalyticsTimeWidget {
    fun select()
}
