/*
 * Builds the action sheet for the product page menu. createActionSheetComponent turns the menu
 * items into sheet rows with toSheetItems and toSheetItem, adds a cancel button, and routes the
 * sheet's cancel and select callbacks to the caller's lambdas through two small forwarders. Menu
 * items whose action has no icon in toSheetItem are dropped, so the sheet receives only the
 * filtered list. A caller that maps a selected index back to the input list must account for those
 * dropped items.
 */
package com.selmetec.youla.product.island.presentation

import android.content.Context
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.product.island.domain.model.ProductActionButton
import com.selmetec.youla.product.island.domain.model.ProductWidget
import javax.inject.Inject

class IslandProductPageBottomSheetDelegate @Inject constructor() {

    private fun invokeCancel(cancelFunction: () -> Unit) {
        cancelFunction.invoke()
    }

    /**
     * Only the index reaches selectFunction; the selected sheet item is received but not passed
     * on.
     */
    private fun invokeSelect(selectFunction: (Int) -> Unit, index: Int, item: ActionSheetItem) {
        selectFunction.invoke(index)
    }

    private fun toSheetItem(
        item: ProductWidget.Navbar.Menu.Item
    ): ActionSheetItem? {
        // Picks the row icon from the action type, and both discount actions share one icon. Any
        // other action yields null.
        val icon = when (val action = item.action) {
            is ProductActionButton.Action.DeleteProduct -> R.drawable.ic_trash_gray_24
            is ProductActionButton.Action.ArchiveProduct -> com.selmetec.youla.product.R.drawable.ic_pause_circle_filled_24dp
            is ProductActionButton.Action.ChangeProduct -> R.drawable.ic_create_24dp_grey
            is ProductActionButton.Action.PublishProduct -> R.drawable.ic_undo
            is ProductActionButton.Action.AddProductDiscount -> com.selmetec.youla.product.R.drawable.icon_discount
            is ProductActionButton.Action.RemoveProductDiscount -> com.selmetec.youla.product.R.drawable.icon_discount
            else -> null
        }
        // A null icon means the menu item has no row at all, rather than a row without an icon.
        return if (icon != null) {
            ActionSheetItem(drawableId = icon, text = item.title)
        } else {
            null
        }
    }

    /**
     * Keeps input order and skips items mapped to null; an empty input or one with no supported
     * actions gives an empty list.
     */
    private fun toSheetItems(items: List<ProductWidget.Navbar.Menu.Item>): List<ActionSheetItem> {
        val actionSheetItems = mutableListOf<ActionSheetItem>()
        items.forEach { item ->
            val actionSheetItem = toSheetItem(item)
            if (actionSheetItem != null) {
                actionSheetItems.add(actionSheetItem)
            }
        }
        return actionSheetItems
    }

    fun createActionSheetComponent(
        context: Context,
        items: List<ProductWidget.Navbar.Menu.Item>,
        handleAction: (Int) -> Unit,
        cancelAction: () -> Unit
    ): ActionSheetComponent {
        // The select listener's index arrives in another numeric type and is narrowed with toInt()
        // before reaching handleAction.
        return ActionSheetComponent.Builder(context)
            .items(
                items = toSheetItems(items)
            )
            .button(id = com.selmetec.youla.core.R.string.cancel_)
            .setCancelListener {
                // Cancel is forwarded as is, with no arguments, to the caller's cancelAction.
                invokeCancel(cancelAction)
            }
            .setSelectListener { index, sheetItem ->
                invokeSelect(handleAction, index.toInt(), sheetItem)
            }
            .build()
    }

}
