/*
 * Prepares a PriceStatView for one advert and registers its analytics with the fragment. Each
 * invocation sets the view's collaborators, fires a vdp event on statPrice, and stores a
 * singleInvoke result in analMap, keyed by the view.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.model.Advert
import ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatView

internal class PriceStatViewInitializer(
    private val fragment: BaseAdvertDetailFragment,
    private val advert: Advert
): ((PriceStatView) -> Unit) {
    override fun invoke(v: PriceStatView) {
        v.analytics = fragment.analytics
        v.navigation = fragment
        v.settingsClickListener = PriceStatSettingsAction(fragment, advert)
        v.currentAdvertId = advert.id
        fragment.analytics.statPrice.vdp()
        // The provider reads priceStatSent and the marker sets it, so both work on the same
        // fragment field.
        fragment.analMap[v] = fragment.singleInvoke(fragment.analytics.statPrice,
            PriceStatSentProvider(fragment),
            PriceStatMarkSent(fragment)
        )
    }
}
