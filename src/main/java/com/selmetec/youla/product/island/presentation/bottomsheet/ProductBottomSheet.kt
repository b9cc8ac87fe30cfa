/*
 * Builds and shows a two-option call sheet: an in-app dialer entry labelled from resources, and a
 * mobile call entry labelled with the formatted phone number. A selection is matched against those
 * two items to call the matching callback. Cancel, close and dismiss all end in the same dismiss
 * callback.
 */
package com.selmetec.youla.product.island.presentation.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.core.R as CR
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem

/**
 * Selection router; the trigger index is passed in but the choice is made by comparing the item
 * alone.
 */
private fun onItemSelected(
    dialerMenuItem: ActionSheetItem,
    p2pCallClickCallback: () -> Unit,
    mobileCallMenuItem: ActionSheetItem,
    mobileCallClickCallback: () -> Unit,
    menuIItemTriggered: Int,
    item: ActionSheetItem
) {
    // Compared by equality in this order, so an item equal to both entries runs only the dialer
    // callback, and any other item does nothing.
    when (item) {
        dialerMenuItem -> p2pCallClickCallback()
        mobileCallMenuItem -> mobileCallClickCallback()
    }
}

@SuppressLint("CheckResult")
fun showProductCallActionSheet(
    context: Context,
    formattedPhone: String,
    p2pCallClickCallback: () -> Unit,
    mobileCallClickCallback: () -> Unit,
    dismissCallback: () -> Unit,
) : ActionSheetComponent {
    val dialerMenuItem = context.resources.getString(CR.string.p2p_menu_dialer).let { text ->
        ActionSheetItem(
            drawableId = R.drawable.ic_call_24_gray,
            text = text
        )
    }
    
    // The phone number is used as the visible label, with no extra formatting here.
    val mobileCallMenuItem = formattedPhone.let { text ->
        ActionSheetItem(
            drawableId = R.drawable.ic_mobile_24_gray,
            text = text
        )
    }

    return ActionSheetComponent.Builder(context)
        .items(
            listOf(
                dialerMenuItem,
                mobileCallMenuItem
            )
        )
        .button(CR.string.cancel_)
        .setSelectListener { menuIItemTriggered, item ->
            onItemSelected(dialerMenuItem, p2pCallClickCallback, mobileCallMenuItem, mobileCallClickCallback, menuIItemTriggered, item)
        }
        .setCloseListener(dismissCallback)
        .setDismissListener(dismissCallback)
        .build()
        .also { it.show() }
}
