/*
 * Fills a SellerDealerView with the fragment's analytics, server API, UI executor, progress view,
 * the advert and a URL from generateUrlByYoulaId. It then fires a vdp event on dealer and stores
 * in analMap, keyed by the view, a singleInvoke result built over the sellerDealerSent read and
 * mark pair.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.model.Advert
import ru.albenix.amru.ui.widgets.sellers.SellerDealerView

internal class SellerDealerInitializer(
    private val fragment: BaseAdvertDetailFragment,
    private val advert: Advert
): ((SellerDealerView) -> Unit) {
    override fun invoke(w: SellerDealerView) {
        w.analytics = fragment.analytics
        w.serverApi = fragment.serverApi
        w.uiExecutor = fragment
        w.advert = advert
        w.advertUrl = fragment.generateUrlByYoulaId()
        w.externalVisibleView = fragment.progressView
        fragment.analytics.dealer.vdp()
        fragment.analMap[w] = fragment.singleInvoke(fragment.analytics.dealer,
            SellerDealerSentProvider(fragment),
            SellerDealerSentMarker(fragment)
        )
    }
}
