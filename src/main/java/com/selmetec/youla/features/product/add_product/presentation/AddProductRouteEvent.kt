/*
 * Defines the navigation requests the add-product presentation layer emits as RouteEvent objects.
 * Each subclass carries just the data its target screen needs, and AddProductRouter turns them
 * into activity launches or URL opens.
 */
package com.selmetec.youla.features.product.add_product.presentation

import androidx.annotation.StringRes

import com.selmetec.youla.data.model.entity.CallsSettings
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.events.RouteEvent

sealed class AddProductRouteEvent : RouteEvent {
    class ShowDetailAboutTariff(
        val productId: String?,
        val tariffId: String?,
        val addSize: Int?,
        val alias: String,
        val isTrial: Boolean?,
        val categorySlugId: String?,
        val location: ExtendedLocation?,
        val paymentMethod: Int?
    ) : AddProductRouteEvent()

    class WebView(
        val url: String,
        @StringRes val titleResId: Int?
    ) : AddProductRouteEvent()

    class ShowCallsSettings(
        val phone: String?,
        val callsSettings: CallsSettings?
    ) : AddProductRouteEvent()

    /**
     * Carries the landing url, the button text and whether the tariff is paid. The router copies
     * these one-to-one into TariffLandingInitData.
     */
    class ShowTariffLanding(
        val isPaid: Boolean,
        val buttonText: String,
        val url: String
    ) : AddProductRouteEvent()
}
