/*
 * Adapts the ad SDK's Menu to the app's action sheet. Actions added before present are split into
 * one cancel action and a list of selectable ones. present builds and shows a sheet whose rows
 * line up with that list. Close, cancel or a selection is then reported through the single
 * listener.
 */
package com.selmetec.youla.nativead.presentation

import android.content.Context
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.my.target.common.menu.Menu
import com.my.target.common.menu.MenuAction
import com.vk.search.R

class NativeAdActionsMenu : Menu {

    private val actions: ArrayList<MenuAction> = arrayListOf()
    private var actionSheet: ActionSheetComponent? = null
    private var listener: Menu.Listener? = null
    private var cancelAction: MenuAction? = null

    override fun addAction(action: MenuAction) {
        // Style 1 is the cancel action: it is reported on close/cancel instead of being listed
        when (action.style) {
            1 -> cancelAction = action
            else -> actions.add(action)
        }
    }

    override fun setListener(listener: Menu.Listener?) {
        this.listener = listener
    }

    override fun present(context: Context) {
        // Rows follow the order in which actions were added, so a tapped row index maps straight
        // back into actions.
        val items = actions
            .map { ActionSheetItem(0, it.title) }

        actionSheet = ActionSheetComponent.Builder(context)
            .items(items)
            .button(R.string.cancel)
            .setCloseListener {
                notifyCancelAction()
            }
            .setCancelListener {
                notifyCancelAction()
            }
            .setSelectListener { itemIndex, _ ->
                listener?.onActionClick(actions[itemIndex])
            }
            .build()
            .apply { show() }
    }

    override fun dismiss() {
        actionSheet?.dismiss()
        // Clearing the reference lets a later present build a fresh sheet.
        actionSheet = null
    }

    private fun notifyCancelAction() {
        // Nothing is reported when no style-1 action was added.
        cancelAction?.let { listener?.onActionClick(it) }
    }
}
