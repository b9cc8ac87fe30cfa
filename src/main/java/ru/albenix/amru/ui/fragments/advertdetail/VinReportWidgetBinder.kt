/*
 * Gives the VIN report widget the fragment's analytics, navigation, advert and report URL, logs
 * its vdp event and registers a one-time analytics entry keyed by the view.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.model.Advert
import ru.albenix.amru.ui.widgets.VinReportWidgetView

internal class VinReportWidgetBinder(
    private val owner: BaseAdvertDetailFragment,
    private val advert: Advert

) : (VinReportWidgetView) -> Unit {
    override fun invoke(view: VinReportWidgetView) {
        view.analytics = owner.analytics
        view.navigation = owner
        view.advert = advert
        view.vinReportUrl = owner.vinReportUrl
        owner.analytics.vin.vdp()

        // The sent flag lives in owner.vinSent: the first lambda reads it and the second sets it.
        owner.analMap[view] = owner.singleInvoke(
            owner.analytics.vin,
            { owner.vinSent },
            { owner.vinSent = true }
        )
    }
}
