/*
 * User actions on the product selection screen that the view model's accept dispatches, including
 * picks from the screen or product action sheets; a null action or product id is ignored there or
 * becomes an empty string.
 */
package com.selmetec.youla.store.edit.product_select.presentation.model

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.presentation.events.UIEvent

sealed class StoreEditProductSelectUiEvent : UIEvent {
    class Add : StoreEditProductSelectUiEvent()
    class SelectAllItems : StoreEditProductSelectUiEvent()
    class DeleteSelectedItems : StoreEditProductSelectUiEvent()
    class DestroyActionMode : StoreEditProductSelectUiEvent()
    class ScreenActionClick(val action: ActionSheetItem? = null) : StoreEditProductSelectUiEvent()
    class ProductActionClick(
            val productId: String? = null,
            val action: ActionSheetItem? = null
    ) : StoreEditProductSelectUiEvent()
}
