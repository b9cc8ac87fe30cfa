/*
 * Hands a CreditWidgetView the fragment's analytics, navigation, advert, server API and progress
 * view. It then fires vdp on the satelem analytics and records the widget's flag handling in
 * analMap.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.model.Advert
import ru.albenix.amru.ui.widgets.CreditWidgetView

/**
 * Configures the credit widget and registers its one-time analytics event.
 */
@Suppress("UsePropertyAccessSyntax")
class CreditWidgetSetup(
        val fragment: BaseAdvertDetailFragment,
        val advert: Advert
) : (CreditWidgetView) -> Unit {

    override fun invoke(creditView: CreditWidgetView) {
        with(creditView) {
            creditView.analytics = fragment.analytics
            creditView.navigation = fragment
            creditView.advert = advert
            creditView.serverApi = fragment.serverApi
            creditView.externalVisibleView = fragment.progressView
            // Runs on every invoke, whatever creditSent holds; only the singleInvoke result gets
            // the flag reader and setter.
            fragment.analytics.satelem.vdp()
            // Inside with, this is the view, so analMap is keyed by it; this@CreditWidgetSetup
            // gives the flag classes the setup, whose fragment holds creditSent.
            fragment.analMap.put(this, fragment.singleInvoke(fragment.analytics.satelem, CreditWidgetIsSent(this@CreditWidgetSetup), CreditWidgetMarkSent(this@CreditWidgetSetup)))
        }
    }
}
