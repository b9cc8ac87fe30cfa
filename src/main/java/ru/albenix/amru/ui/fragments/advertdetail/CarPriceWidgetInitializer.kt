/*
 * Configures a CarPriceWidgetView with the fragment's analytics and navigation and the given
 * advert. It calls vdp on the carPrice tracker and then registers the view in analMap.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.model.Advert
import ru.albenix.amru.ui.widgets.CarPriceWidgetView

internal class CarPriceWidgetInitializer(private val fragment: BaseAdvertDetailFragment,
                                         private val advert: Advert) : (CarPriceWidgetView) -> Unit {

    override fun invoke(view: CarPriceWidgetView) {
        view.analytics = fragment.analytics
        view.navigation = fragment
        view.advert = advert
        fragment.analytics.carPrice.vdp()
        // The entry comes from singleInvoke and reads and sets the fragment's carPriceSent flag,
        // which is separate from the carCostSent flag used by the cost widget.
        fragment.analMap.put(view,
            fragment.singleInvoke(fragment.analytics.carPrice,
                { fragment.carPriceSent },
                {
                    fragment.carPriceSent = true
                })
        )
    }
}
