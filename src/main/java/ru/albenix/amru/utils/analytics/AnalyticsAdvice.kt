/*
 * Prefixed events extending AnalyticsTimeWidget; tapArticle and nextStepArticle each take the
 * article title as their only argument.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.HasPrefix

@HasPrefix
interface AnalyticsAdvice : AnalyticsTimeWidget {

    fun tap()

    fun tapArticle(title: String)

    fun send()

    fun agrEmailSend()

    fun nextStepArticle(title: String)
}
