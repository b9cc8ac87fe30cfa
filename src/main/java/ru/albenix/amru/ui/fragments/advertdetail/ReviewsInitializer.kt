/*
 * Gives a ReviewsView the fragment's analytics, its navigation and the advert, then fires a vdp
 * event on review. It then stores in analMap, keyed by the view, a singleInvoke result built over
 * the reviewsSent read and mark pair.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.model.Advert
import ru.albenix.amru.ui.widgets.ReviewsView

internal class ReviewsInitializer(
    private val fragment: BaseAdvertDetailFragment,
    private val advert: Advert
): ((ReviewsView) -> Unit) {
    override fun invoke(w: ReviewsView) {
        w.analytics = fragment.analytics
        w.navigation = fragment
        w.advert = advert
        fragment.analytics.review.vdp()
        fragment.analMap[w] = fragment.singleInvoke(fragment.analytics.review,
            ReviewsSentProvider(fragment),
            ReviewsSentMarker(fragment)
        )
    }
}
