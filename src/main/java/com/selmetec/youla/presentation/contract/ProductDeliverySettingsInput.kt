/*
 * Carries the non-null delivery that product delivery settings start from.
 */
package com.selmetec.youla.presentation.contract

import com.selmetec.youla.data.model.delivery.Delivery

class ProductDeliverySettingsInput(
    val delivery: Delivery
)
