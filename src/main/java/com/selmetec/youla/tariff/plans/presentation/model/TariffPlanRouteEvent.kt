/*
 * Route events for the tariff plan screen; only the features route carries data, and the web view
 * route carries a url.
 */
package com.selmetec.youla.tariff.plans.presentation.model

import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.tariff.tariff_features.model.TariffFeaturesData

sealed class TariffPlanRouteEvent : RouteEvent {
    class TariffInfo : TariffPlanRouteEvent()
    class TariffFeatures(val data: TariffFeaturesData) : TariffPlanRouteEvent()
    class WebView(val url: String) : TariffPlanRouteEvent()
}
