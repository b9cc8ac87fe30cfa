/*
 * Lists the navigation requests the add-product screen can raise. Because the class is sealed, a
 * when over these events can cover every case.
 */
package com.selmetec.youla.product.presentation.add_product

import androidx.annotation.StringRes
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.models.entity.CallsSettings
import com.selmetec.youla.models.entity.ExtendedLocation

sealed class AddProductRouteEvent : RouteEvent {
    /**
     * titleResId is optional, and null means no string-resource title is supplied.
     */
    class WebView(
        val url: String,
        @StringRes val titleResId: Int?
    ) : AddProductRouteEvent()

    /**
     * Only alias is required; every other field may be null and is passed on as given.
     */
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

    class ShowTariffLanding(
        val isPaid: Boolean,
        val buttonText: String,
        val url: String
    ) : AddProductRouteEvent()

    class ShowCallsSettings(
        val phone: String?,
        val callsSettings: CallsSettings?
    ) : AddProductRouteEvent()

}
