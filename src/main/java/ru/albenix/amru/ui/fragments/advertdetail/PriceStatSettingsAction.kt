/*
 * Opens the PriceStatSettings dialog on the fragment when invoked. The dialog's arguments are
 * built from the fragment's priceStatBundle, with advertId then set to this advert's id.
 * PriceStatViewInitializer uses this as the view's settings click listener.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.model.Advert
import ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatSettings

internal class PriceStatSettingsAction(
    private val fragment: BaseAdvertDetailFragment,
    private val advert: Advert
): (() -> Unit) {
    override fun invoke() {
        fragment.showDialog(
            PriceStatSettings.newInstance(
                PriceStatSettings.Args(fragment.priceStatBundle).apply {
                    advertId = advert.id
                }
            ),
            1
        )
    }
}
