/*
 * Clicks the service request view model handles: check starts a response, and tariff starts the
 * tariff flow.
 */
package com.selmetec.youla.product.service_request

import com.selmetec.youla.adapters.UIEvent

sealed class ServiceRequestUiEvent : UIEvent {

    class ClickCheckButton : ServiceRequestUiEvent()

    class ClickTariffButton : ServiceRequestUiEvent()
}
