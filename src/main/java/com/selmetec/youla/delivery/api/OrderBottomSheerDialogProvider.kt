/*
 * Builds a bottom sheet dialog for a given context that shows the supplied order items and is
 * typed to OrderBottomSheetItem.
 */
package com.selmetec.youla.delivery.api

import android.content.Context
import com.selmetec.youla.delivery.api.model.OrderBottomSheetItem
import com.selmetec.youla.design.legacy.bottomsheet.BaseBottomSheetDialog

interface OrderBottomSheerDialogProvider {
    fun provide(
        context: Context,
        items: List<OrderBottomSheetItem>,
    ): BaseBottomSheetDialog<OrderBottomSheetItem>
}
