/*
 * Defines the closed set of screens, popups and flow endings that the packets flow can route to,
 * as a sealed class that implements YRouteEvent. A `when` over PacketsRoute must therefore cover
 * every subclass. Each subclass carries only the arguments its destination needs.
 */
package com.selmetec.youla.tariff.domain.router

import com.selmetec.youla.actions.Action
import com.selmetec.youla.models.YRouteEvent

sealed class PacketsRoute : YRouteEvent {

    class Empty : PacketsRoute()

    class CategoryList : PacketsRoute()

    class GeoTypesList : PacketsRoute()

    class DeploymentList(val navigateBack: Boolean) : PacketsRoute()

    class PackageSettings(val navigateBack: Boolean, val enableChangeParams: Boolean) : PacketsRoute()

    class PaymentMethod(val navigateBack: Boolean, val enableChangeParams: Boolean) : PacketsRoute()

    class ChangePhoneNumber(val phoneNumber: String) : PacketsRoute()

    class PayWebView(val url: String, paymentMethod: Int) : PacketsRoute()

    class WebViewPackets(val url: String, val title: Int = 0) : PacketsRoute()

    class VasPopupSuccess : PacketsRoute()

    class VasPopupWaiting : PacketsRoute()

    class VasPopupAccept : PacketsRoute()

    class FlowFinish(val isFlowCancel: Boolean, val action: Action?) : PacketsRoute()

    /**
     * CallMe is the only data class here, so it alone compares equal by its four fields. Every
     * other route compares by identity.
     */
    data class CallMe(
        val title: String,
        val message: String,
        val phone: String,
        val name: String
    ) : PacketsRoute()
}
