/*
 * Groups a delivery with a legacy delivery point and an isAllowChoose flag.
 */
package com.selmetec.youla.delivery.api.model

import com.selmetec.youla.data.model.delivery.Delivery

class DeliverySelect(
    val delivery: Delivery,
    val point: LegacyDeliveryPoint,
    val isAllowChoose: Boolean
)
