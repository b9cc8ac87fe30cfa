/*
 * Maps route events from the tariff plans screen onto a SupportNavigator over the given container:
 * features open with history, tariff info replaces the whole stack, and web links go to
 * SupportHelper.openUrl.
 */
package com.selmetec.youla.tariff.domain.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity

import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.support.api.SupportHelper
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanRouteEvent
import com.selmetec.youla.tariff.tariff_features.createTariffFeaturesFragment
import com.selmetec.youla.tariff.tariff_info.presentation.createTariffInfoFragment

class TariffPlansRouter(
    activity: FragmentActivity,
    @IdRes containerId: Int,
    private val supportHelper: SupportHelper
) {

    private val navigator = SupportNavigator(activity, containerId)

    /**
     * Event types not listed here fall through without any action.
     */
    fun handle(event: RouteEvent) {
        when (event) {
            is BaseRouteEvent.Back -> goBack()
            is TariffPlanRouteEvent.TariffFeatures -> openTariffFeatures(event)
            is TariffPlanRouteEvent.TariffInfo -> openTariffInfo()
            is TariffPlanRouteEvent.WebView -> supportHelper.openUrl(event.url)
        }
    }

    private fun goBack() {
        navigator.back()
    }

    private fun openTariffFeatures(event: TariffPlanRouteEvent.TariffFeatures) {
        navigator.navigateTo(createTariffFeaturesFragment(event.data))
    }

    /**
     * Mirrors how the info router opens plans: the stack is cleared and nothing recorded, so the
     * two screens replace each other instead of piling up.
     */
    private fun openTariffInfo() {
        navigator.navigateTo(createTariffInfoFragment(), withBackStack = false, withClearStack = true)
    }
}
