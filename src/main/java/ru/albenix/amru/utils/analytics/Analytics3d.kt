/*
 * Declares five no-argument events marked @HasPrefix, on top of AnalyticsTimeWidget's members.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.HasPrefix

@HasPrefix
interface Analytics3d : AnalyticsTimeWidget {

    fun exterior()

    fun interior()

    fun sizeTop()

    fun sizeSide()

    fun size()

}
