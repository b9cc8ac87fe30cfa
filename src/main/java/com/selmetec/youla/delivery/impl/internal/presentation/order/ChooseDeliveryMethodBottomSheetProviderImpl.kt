/*
 * Injectable ChooseDeliveryMethodBottomSheetProvider that passes the context, args and click
 * callback straight to createChooseDeliveryMethodBottomSheet and returns the BottomSheetComponent
 * it creates. It holds no state of its own, so any number of calls can share one instance.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.order

import android.content.Context
import com.selmetec.youla.delivery.api.ChooseDeliveryMethodBottomSheetProvider
import com.selmetec.youla.delivery.api.model.ChooseDeliveryMethodArgs
import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import javax.inject.Inject

internal class ChooseDeliveryMethodBottomSheetProviderImpl @Inject constructor(): ChooseDeliveryMethodBottomSheetProvider {
    override fun provide(
        context: Context,
        args: ChooseDeliveryMethodArgs,
        onDeliveryTypeClicked: (DeliveryMethodType) -> Unit
    ): BottomSheetComponent {
        return createChooseDeliveryMethodBottomSheet(context, args, onDeliveryTypeClicked)
    }
}
