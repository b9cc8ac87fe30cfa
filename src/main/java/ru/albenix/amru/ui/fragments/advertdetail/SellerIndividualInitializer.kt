/*
 * Gives a SellerIndividualView only the advert, with no analytics, progress or analMap entry.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.model.Advert
import ru.albenix.amru.ui.widgets.sellers.SellerIndividualView

internal class SellerIndividualInitializer(
    private val advert: Advert
): ((SellerIndividualView) -> Unit) {
    override fun invoke(w: SellerIndividualView) {
        w.advert = advert
    }
}
