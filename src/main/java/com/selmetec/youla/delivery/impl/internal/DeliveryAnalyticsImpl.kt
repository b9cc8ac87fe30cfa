/*
 * Records clicks in the delivery flow as analytics events. Each override builds an event for the
 * "delivery" screen with its own key, marks it as a click on a "button" element, optionally
 * attaches a JSON values payload, and passes it to queueYTrackerEvent inherited from
 * BaseAnalytics. The injected tracker goes straight to the BaseAnalytics constructor, so the
 * methods share no other state and can be called in any order.
 */
package com.selmetec.youla.delivery.impl.internal

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.base.utils.ktx.putIfNonNull
import com.selmetec.youla.delivery.api.DeliveryAnalytics
import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 * Implements DeliveryAnalytics. The tracker is also exposed as a public val, so callers can reach
 * the same instance that BaseAnalytics was given.
 */
class DeliveryAnalyticsImpl @Inject constructor(
    val tracker: AnalyticsTracker
) : BaseAnalytics(tracker), DeliveryAnalytics {
    /**
     * The four courier-address clicks differ only in their event key and carry no values payload.
     */
    override fun clickChooseCourierAddress() = queueYTrackerEvent(
        createYTrackerEvent(SCREEN, "form_courier_deliver_here")
            .actionClick()
            .element("button")
    )

    override fun clickChooseCourierAddressFromConfirmation() = queueYTrackerEvent(
        createYTrackerEvent(SCREEN, "form_courier_address")
            .actionClick()
            .element("button")
    )

    override fun clickChooseCourierAddressMap() = queueYTrackerEvent(
        createYTrackerEvent(SCREEN, "form_courier_map")
            .actionClick()
            .element("button")
    )

    override fun clickChooseCourierAddressPin() = queueYTrackerEvent(
        createYTrackerEvent(SCREEN, "form_courier_pin")
            .actionClick()
            .element("button")
    )

    /**
     * Unlike clickChooseCourierService, delay is nullable here and goes through putIfNonNull. A
     * pick-point click with no delay then sends values holding only service and amount.
     */
    override fun clickChoosePickPointFromMap(
        service: DeliveryServiceType,
        amount: Long,
        delay: String?
    ) = queueYTrackerEvent(
        createYTrackerEvent(SCREEN, "form_point_deliver_here")
            .actionClick()
            .element("button")
            .values(
                JSONObject()
                    .put("service", service.value)
                    .put("amount", amount)
                    .putIfNonNull("delay", delay)
            )
    )

    override fun clickChoosePickPointFromConfirmation() = queueYTrackerEvent(
        createYTrackerEvent(SCREEN, "form_point_choose")
            .actionClick()
            .element("button")
    )

    /**
     * The key comes from the file-level KEY_FORM_COURIER_SERVICE constant, and service is recorded
     * by its value string rather than by the enum.
     */
    override fun clickChooseCourierService(
        service: DeliveryServiceType,
        amount: Long,
        delay: String
    ) = queueYTrackerEvent(
        createYTrackerEvent(SCREEN, KEY_FORM_COURIER_SERVICE)
            .actionClick()
            .element("button")
            .values(
                JSONObject()
                    .put("service", service.value)
                    .put("amount", amount)
                    .put("delay", delay)
            )
    )

    /**
     * The method enum is stored as its value string, and the forecast is stored under
     * delivery_forecast.
     */
    override fun clickDeliveryMethod(
        method: DeliveryMethodType,
        amount: Long,
        deliveryForecast: String
    ) = queueYTrackerEvent(
        createYTrackerEvent(SCREEN, "form_method")
            .actionClick()
            .element("button")
            .values(
                JSONObject()
                    .put("method", method.value)
                    .put("amount", amount)
                    .put("delivery_forecast", deliveryForecast)
            )
    )

    /**
     * Only this method declares JSONException, which makes the checked exception from
     * JSONObject.put visible to Java callers. Here method is a raw String, while service is sent
     * as the enum's value.
     */
    @Throws(JSONException::class)
    override fun clickPay(
        service: DeliveryServiceType,
        method: String,
        amount: Long
    ) = queueYTrackerEvent(
        createYTrackerEvent(SCREEN, "form_pay")
            .actionClick()
            .element("button")
            .values(
                JSONObject()
                    .put("service", service.value)
                    .put("method", method)
                    .put("amount", amount)
            )
    )
}

/**
 * Screen name used by every event in this class.
 */
private const val SCREEN = "delivery"

private const val KEY_FORM_COURIER_SERVICE = "form_courier_service"
