/*
 * Creates a fresh OrderBottomSheetDialog for the given context and items on every provide call,
 * and the injectable constructor lets callers reach it through the api interface.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.order

import android.content.Context
import com.selmetec.youla.delivery.api.OrderBottomSheerDialogProvider
import com.selmetec.youla.delivery.api.model.OrderBottomSheetItem
import com.selmetec.youla.design.legacy.bottomsheet.BaseBottomSheetDialog
import javax.inject.Inject

internal class OrderBottomSheerDialogProviderImpl @Inject constructor(): OrderBottomSheerDialogProvider {
    override fun provide(
        context: Context,
        items: List<OrderBottomSheetItem>
    ): BaseBottomSheetDialog<OrderBottomSheetItem> = OrderBottomSheetDialog(context, items)
}
