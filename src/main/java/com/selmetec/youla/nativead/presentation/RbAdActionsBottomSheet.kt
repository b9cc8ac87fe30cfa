/*
 * Shows an action sheet listing the given options under a cancel button and returns it so the
 * caller can dismiss it.
 */
package com.selmetec.youla.nativead.presentation

import android.content.Context
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement
import com.vk.search.R

fun showRbAdActions(
    options: List<RbAdvertisement.Option>,
    context: Context,
    onOptionSelected: (RbAdvertisement.Option) -> Unit,
    mapper: RBAdActionsMapper,
    onCancel: () -> Unit,
): ActionSheetComponent {
    val items = mapper.map(options)
    return ActionSheetComponent.Builder(context)
        .items(items)
        .button(R.string.cancel)
        .setCloseListener(onCancel)
        .setCancelListener(onCancel)
        .setSelectListener { itemIndex, _ ->
            onCancel()
            // onCancel has already run for this tap, so a selection first reports cancellation and
            // then passes the option at the tapped row's index.
            onOptionSelected(options[itemIndex])
        }
        .build()
        .apply { show() }
}
