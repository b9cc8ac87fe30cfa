/*
 * Prefixed events over AnalyticsTimeWidget; only tap takes an argument, a type string.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.HasPrefix

@HasPrefix
interface AnalyticsExperts : AnalyticsTimeWidget {

    fun tap(type: String)

    fun tapArticle()

    fun expertsShare()

}
