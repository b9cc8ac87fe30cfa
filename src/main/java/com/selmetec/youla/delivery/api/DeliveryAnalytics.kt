/*
 * Contract for reporting clicks in the delivery flow: courier address and map choices, pick
 * points, courier service, payment and delivery method, sending the service or method type, an
 * amount and a delay or forecast text where relevant.
 */
package com.selmetec.youla.delivery.api

import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import org.json.JSONException

interface DeliveryAnalytics {
    fun clickChooseCourierAddress()

    fun clickChooseCourierAddressPin()

    fun clickChooseCourierAddressMap()

    fun clickChoosePickPointFromMap(
        service: DeliveryServiceType,
        amount: Long,
        delay: String?,
    )

    fun clickChooseCourierAddressFromConfirmation()

    fun clickChoosePickPointFromConfirmation()

    fun clickChooseCourierService(
        service: DeliveryServiceType,
        amount: Long,
        delay: String,
    )

    /**
     * Only clickPay declares JSONException, so Java callers must handle it as a checked exception
     * while Kotlin callers need not.
     */
    @Throws(JSONException::class)
    fun clickPay(
        service: DeliveryServiceType,
        method: String,
        amount: Long,
    )

    fun clickDeliveryMethod(
        method: DeliveryMethodType,
        amount: Long,
        deliveryForecast: String,
    )

}
