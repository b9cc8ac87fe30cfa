/*
 * Implements the interactor's external dependency by opening a web view whose URL and title both
 * come from the support link provider's recommendationTech entry. The web view is launched from
 * the application rather than from an activity.
 */
package com.selmetec.youla.features.recommendation_tech

import android.app.Application
import com.selmetec.youla.domain.interactor.RecommendationTechInteractor
import com.selmetec.youla.support.api.SupportLinkProvider
import com.selmetec.youla.webview.WebViewIntent
import javax.inject.Inject

class RecommendationTechExternalDependency @Inject constructor(
    private val app: Application,
    private val supportLinkProvider: SupportLinkProvider
) : RecommendationTechInteractor.ExternalDependency {

    override fun showRecommendationTechWebView() {
        // Read once so that the link and the title come from the same entry.
        val recommendationTech = supportLinkProvider.recommendationTech
        WebViewIntent()
            .withURL(recommendationTech.link)
            .withTitle(recommendationTech.title)
            .execute(app)
    }
}
