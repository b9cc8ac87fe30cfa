/*
 * Gives a PriceDropView the fragment's analytics and a start year taken from the advert's date. It
 * then fires vdp on dropValue and records the view's flag handling in analMap.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.model.Advert
import ru.albenix.amru.ui.widgets.graphics.PriceDropView
import ru.albenix.amru.utils.Dates

/**
 * Configures the price drop view and registers its one-time analytics event.
 */
@Suppress("UsePropertyAccessSyntax")
class PriceDropSetup(
        val fragment: BaseAdvertDetailFragment,
        val advert: Advert
) : (PriceDropView) -> Unit {

    override fun invoke(priceDropView: PriceDropView) {
        with(priceDropView) {
            priceDropView.analytics = fragment.analytics
            // Dates.yearOf turns the advert's millisecond date into the year the view starts from.
            priceDropView.setStartYear(Dates.yearOf(advert.dateMs))
            fragment.analytics.dropValue.vdp()
            // Keyed by the view; this@PriceDropSetup lets the flag classes reach
            // fragment.priceDropSent.
            fragment.analMap.put(this, fragment.singleInvoke(fragment.analytics.dropValue, PriceDropIsSent(this@PriceDropSetup), PriceDropMarkSent(this@PriceDropSetup)))
        }
    }
}
