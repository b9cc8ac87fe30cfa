/*
 * Defines the route events the tariff info screen can emit: open tariff features with their data,
 * change the payment method, or open tariff plans.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.model

import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.tariff.tariff_features.model.TariffFeaturesData

sealed class TariffInfoRouteEvent : RouteEvent {
    class TariffFeatures(val data: TariffFeaturesData): TariffInfoRouteEvent()
    class ChangePaymentMethod: TariffInfoRouteEvent()
    class TariffPlans: TariffInfoRouteEvent()
}
