/*
 * Gives an ExpertsOpinionView the fragment's analytics, navigation target and the advert. It then
 * fires vdp on the experts analytics and records the view's flag handling in analMap.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.model.Advert
import ru.albenix.amru.ui.widgets.ExpertsOpinionView

/**
 * Configures the experts opinion view and registers its one-time analytics event.
 */
@Suppress("UsePropertyAccessSyntax")
class ExpertsSetup(
        val fragment: BaseAdvertDetailFragment,
        val advert: Advert
) : (ExpertsOpinionView) -> Unit {

    override fun invoke(expertsOpinionView: ExpertsOpinionView) {
        with(expertsOpinionView) {
            expertsOpinionView.analytics = fragment.analytics
            expertsOpinionView.navigation = fragment
            expertsOpinionView.advert = advert
            // Fires on every invoke, before the flag-guarded entry is built.
            fragment.analytics.experts.vdp()
            // analMap is keyed by the view, since this means the view here. The flag classes get
            // this@ExpertsSetup.
            fragment.analMap.put(this, fragment.singleInvoke(fragment.analytics.experts, ExpertsIsSent(this@ExpertsSetup), ExpertsMarkSent(this@ExpertsSetup)))
        }
    }
}
