/*
 * Adapts the ad SDK's Menu interface to the app's action sheet. addAction sorts incoming actions,
 * present builds and shows a sheet from them, and a picked item or a close or cancel of the sheet
 * is reported through the listener given to setListener. The listener is read only when the sheet
 * calls back, so it may be set after present.
 */
package com.selmetec.youla.adverts.impl.internal.presentation

import android.content.Context
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.my.target.common.menu.Menu
import com.my.target.common.menu.MenuAction

class NativeAdActionsMenu : Menu {

    private var actions: MutableList<MenuAction> = mutableListOf()
    private var cancelAction: MenuAction? = null
    private var listener: Menu.Listener? = null
    private var actionSheet: ActionSheetComponent? = null

    override fun addAction(action: MenuAction) {
        // Style 1 is kept aside and reported when the sheet is closed or cancelled
        if (action.style == 1) {
            cancelAction = action
        } else {
            actions.add(action)
        }
    }

    override fun present(context: Context) {
        // Sheet items follow the order of actions, so the selected index maps straight back to its
        // MenuAction: after adding A, a style-1 action and B, the sheet lists A and B, and index 1
        // reports B.
        actionSheet = ActionSheetComponent.Builder(
            context = context
        )
            .items(actions.map { ActionSheetItem(0, it.title) })
            .button(R.string.cancel_)
            .setCloseListener(::onSheetClosed)
            .setCancelListener(::onSheetCancelled)
            .setSelectListener(::onSheetItemSelected)
            .build()
            .also(ActionSheetComponent::show)
    }

    private fun onSheetItemSelected(selectedIndex: Int, selectedItem: ActionSheetItem) {
        listener?.onActionClick(actions[selectedIndex])
    }

    private fun onSheetClosed() {
        notifyCancelAction()
    }

    private fun onSheetCancelled() {
        notifyCancelAction()
    }

    /**
     * Nothing is reported when no style-1 action was added or no listener is set.
     */
    private fun notifyCancelAction() {
        cancelAction?.let {
            listener?.onActionClick(it)
        }
    }

    override fun dismiss() {
        actionSheet?.dismiss()
        // Clearing the reference makes a second dismiss do nothing.
        actionSheet = null
    }

    /**
     * Company info passed in by the SDK is discarded.
     */
    override fun addAboutCompanyInfo(info: String) = Unit

    override fun setListener(listener: Menu.Listener?) {
        this.listener = listener
    }
}
