/*
 * Sort events: open, plus one event for each of the seven orderings.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.HasPrefix

@HasPrefix
interface AnalyticsSort {
    fun open()
    fun byCheaper()
    fun byExpensive()
    fun bySmall()
    fun byBig()
    fun byNewOld()
    fun byOldNew()
    //by date
    fun byDate()
}
