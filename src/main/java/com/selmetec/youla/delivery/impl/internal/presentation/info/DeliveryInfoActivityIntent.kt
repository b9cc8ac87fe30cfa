/*
 * Builds an explicit Intent for DeliveryInfoActivity and packs the service, order and tracking
 * info into one DeliveryInfoArgs parcelable extra.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.info

import android.content.Context
import android.content.Intent
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.delivery.api.model.DeliveryTrackingInfo

internal fun createDeliveryInfoActivity(
    context: Context,
    service: DeliveryServiceType,
    orderEntity: OrderEntity,
    deliveryTrackingInfo: DeliveryTrackingInfo
): Intent {

    return Intent(context, DeliveryInfoActivity::class.java).apply {
        val params = DeliveryInfoArgs(
            service = service,
            orderEntity = orderEntity,
            deliveryTrackingInfo = deliveryTrackingInfo
        )

        // The extra key is the class's simple name, so the activity has to read the extra under
        // the same key.
        putExtra(DeliveryInfoArgs::class.simpleName, params)
    }
}
