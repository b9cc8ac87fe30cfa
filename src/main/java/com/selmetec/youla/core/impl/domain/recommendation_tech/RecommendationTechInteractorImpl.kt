/*
 * Decides whether the recommendation-technology notice appears, and records its acceptance per
 * user id, or under ANON_USER_ID when not authorised. The notice is wanted while the A/B flag is
 * on and more than noticeTtlMillis have passed since the stored time. A session flag in the store
 * blocks a second showing until authorization changes.
 */
package com.selmetec.youla.core.impl.domain.recommendation_tech

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.domain.interactor.RecommendationTechInteractor
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.TimeProvider
import javax.inject.Inject

class RecommendationTechInteractorImpl @Inject constructor(
        private val currentUserInfoProvider: CurrentUserInfoProvider,
        private val externalDependency: RecommendationTechInteractor.ExternalDependency,
        private val abConfigProvider: AbConfigProvider,
        private val analytics: RecommendationTechAnalytics,
        private val store: RecommendationTechStore,
        private val timeProvider: TimeProvider
) : RecommendationTechInteractor {

    override fun confirmNotice() {
        if (currentUserInfoProvider.isAuthorised()){
            store.setUserAcknowledgedTime(userId = currentUserInfoProvider.getUserId(), time = nowMillis())
        } else {
            store.setUserAcknowledgedTime(userId = ANON_USER_ID, time = nowMillis())
        }
        analytics.onNoticeAccepted()
    }

    override fun onClickHyperlink() {
        externalDependency.showRecommendationTechWebView()
    }

    override fun onViewNotice() {
        store.alreadyShownThisSession = true
    }

    /**
     * Adds the session check on top of shouldKeepRecommendationTechNotice, so after onViewNotice
     * this returns false even while the keep check is still true.
     */
    override fun shouldShowRecommendationTechNotice(): Boolean {
        if (store.alreadyShownThisSession){
            return false
        }
        return shouldKeepRecommendationTechNotice()
    }

    override fun shouldKeepRecommendationTechNotice(): Boolean {
        if (!abConfigProvider.provideAbTestConfigCached().tests.recommendationTechnologyNotice) {
            return false
        }

        val userTermAcceptedTime = if (currentUserInfoProvider.isAuthorised()) {
            store.getUserTermsAcknowledgedTime(userId = currentUserInfoProvider.getUserId())
        } else {
            store.getUserTermsAcknowledgedTime(userId = ANON_USER_ID)
        }

        // An unset time reads as 0, so the difference is the full current time and the notice is
        // due. Accepting at time t keeps this false until t plus 182 days.
        return (nowMillis() - userTermAcceptedTime) > noticeTtlMillis
    }

    override fun onAuthorizationChanged() {
        store.alreadyShownThisSession = false
        // Resets only the anonymous acceptance, so a signed-out user is asked again while per-user
        // times stay stored.
        store.setUserAcknowledgedTime(userId = ANON_USER_ID, time = 0L)
    }

    override fun onShowNotice() {
        analytics.onShowNotice()
    }

    private fun nowMillis() = timeProvider.systemTimeMillis()
}
