/*
 * Builds the delivery-method bottom sheet from prepared args, calling onDeliveryTypeClicked with
 * the DeliveryMethodType the user picks.
 */
package com.selmetec.youla.delivery.api

import android.content.Context
import com.selmetec.youla.delivery.api.model.ChooseDeliveryMethodArgs
import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent

interface ChooseDeliveryMethodBottomSheetProvider {
    fun provide(
        context: Context,
        args: ChooseDeliveryMethodArgs,
        onDeliveryTypeClicked: (DeliveryMethodType) -> Unit
    ): BottomSheetComponent
}
