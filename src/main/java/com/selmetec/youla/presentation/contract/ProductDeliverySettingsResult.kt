/*
 * Carries the delivery coming back from delivery settings; unlike the input, it may be null.
 */
package com.selmetec.youla.presentation.contract

import com.selmetec.youla.data.model.delivery.Delivery

class ProductDeliverySettingsResult(
    val delivery: Delivery?
)
