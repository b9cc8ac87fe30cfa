/*
 * Declares two subscription analytics events, start and create, under a prefix.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.HasPrefix

@HasPrefix
interface AnalyticsSubscription {
    fun start()
    fun create()
}
