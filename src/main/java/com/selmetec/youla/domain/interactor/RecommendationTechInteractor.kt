/*
 * Declares the recommendation tech notice flow: show and keep queries, callbacks for
 * authorization, hyperlink, show, view and confirm, and an external web-view hook.
 */
package com.selmetec.youla.domain.interactor

interface RecommendationTechInteractor {
    fun shouldShowRecommendationTechNotice(): Boolean
    fun shouldKeepRecommendationTechNotice(): Boolean

    fun onAuthorizationChanged()
    fun onClickHyperlink()
    fun onShowNotice()
    fun onViewNotice()
    fun confirmNotice()

    interface ExternalDependency {
        fun showRecommendationTechWebView()
    }
}
