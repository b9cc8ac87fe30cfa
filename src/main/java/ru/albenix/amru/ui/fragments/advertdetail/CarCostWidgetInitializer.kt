/*
 * Configures a CarCostView for the advert detail fragment, copying in its analytics, navigation
 * and cost settings. It calls vdp on the ownCost tracker and then registers the view in analMap.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.ui.widgets.graphics.CarCostView

internal class CarCostWidgetInitializer(private val fragment: BaseAdvertDetailFragment) : (CarCostView) -> Unit {
    override fun invoke(view: CarCostView) {
        view.analytics = fragment.analytics
        view.navigation = fragment
        view.settings = fragment.costSettings
        fragment.analytics.ownCost.vdp()
        // The analMap entry comes from singleInvoke, which is given a reader and a writer for the
        // fragment's carCostSent flag.
        fragment.analMap.put(view,
            fragment.singleInvoke(fragment.analytics.ownCost,
                { fragment.carCostSent },
                {
                    fragment.carCostSent = true
                })
        )
    }
}
