/*
 * Builds an action sheet from the mapped options with a cancel button, shows it at once, and
 * returns it to the caller. Closing, cancelling and selecting all run the dismiss listener.
 */
package com.selmetec.youla.adverts.api.presentation.rb

import android.content.Context
import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent

fun showRbAdActions(
    options: List<RbAdvertisement.Option>,
    context: Context,
    selectedHandler: (RbAdvertisement.Option) -> Unit,
    mapper: RBAdActionsMapper,
    dismissListener: () -> Unit,
): ActionSheetComponent {
    val actionSheet = ActionSheetComponent.Builder(context)
        .items(mapper.map(options))
        .button(R.string.cancel_)
        .setCloseListener(dismissListener)
        .setCancelListener(dismissListener)
        .setSelectListener { position,_ ->
            dismissListener()
            // Reading options by position assumes the mapper keeps the same order and count as the
            // options list.
            selectedHandler.invoke(options[position])
        }
        .build()

    actionSheet.show()

    return actionSheet
}
