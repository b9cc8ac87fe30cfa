/*
 * Shows an action sheet as a bottom sheet dialog. Init inflates the layout, fills the close
 * button, list, title, divider and custom view, then sets it as the content. Taps on list items
 * pass through the adapter to handleSelect or handleSelectLong. These call the client listener
 * first, then dismiss when the item's flag asks for it. dismiss is overridden so that
 * dismissListener runs before the dialog closes.
 */
package com.selmetec.youla.design.component.action_sheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.DefaultBottomSheetDialog
import com.selmetec.youla.design.component.TextComponent

internal class ActionSheetComponentImpl(
    isDividerVisible: Boolean,
    context: Context,
    items: List<ActionSheetItem>,
    buttonText: String,
    cancelListener: () -> Unit,
    closeListener: () -> Unit,
    dismissListener: () -> Unit,
    selectListener: (Int, ActionSheetItem) -> Unit,
    selectLongListener: (Int, ActionSheetItem) -> Unit,
    titleText: String?,
    customView: View?
) : DefaultBottomSheetDialog(context), ActionSheetComponent {

    /**
     * Wraps the client listeners so this dialog decides on dismissal using the item's flags. The
     * dialog's layoutInflater is used to build rows.
     */
    private val adapter = ActionSheetAdapter(
        layoutInflater, items,
        { index, item -> handleSelect(selectListener, index, item) },
        { index, item -> handleSelectLong(selectLongListener, index, item) }
    )

    /**
     * Kept as a property because the dismiss override needs it after construction. The other
     * listeners live only inside lambdas.
     */
    private val dismissListener: () ->  Unit = dismissListener

    init {
        setOnCancelListener { handleCancel(cancelListener) }

        val view = View.inflate(context, R.layout.action_sheet_component, null)
        // Pads the content container for bottom system insets only.
        view.findViewById<View>(R.id.content_ll).applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        view.findViewById<ButtonComponent>(R.id.close_bc).apply {
            setText(buttonText)
            setOnClickListener { handleCloseClick(closeListener) }
        }

        view.findViewById<RecyclerView>(R.id.actions_rl).apply { adapter = this@ActionSheetComponentImpl.adapter }

        view.findViewById<TextComponent>(R.id.title_tc).apply {
            // The builder turns a blank title into null, so null is the only case that hides it.
            visibility = if(titleText != null) View.VISIBLE else View.GONE
            setText(titleText)
        }

        view.findViewById<View>(R.id.divider_v).apply {
            // Requires both the toggle and a title. With a null title the divider is hidden even
            // if enabled.
            visibility = if(isDividerVisible && titleText != null) View.VISIBLE else View.GONE
        }

        view.findViewById<ViewGroup>(R.id.custom_fl).apply {
            if(customView == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // A View can have only one parent, so passing a view that is already attached
                // makes addView throw IllegalStateException.
                addView(customView)
            }
        }

        setContentView(view)
    }

    override fun dismiss() {
        // Runs on every call to this method: close button, item flags, or an outside call through
        // the interface.
        dismissListener()
        super.dismiss()
    }

    override fun setItems(items: List<ActionSheetItem>) {
        adapter.setItems(items)
    }

    //region Event handling

    private fun handleCancel(listener: () -> Unit) {
        listener.invoke()
    }

    private fun handleCloseClick(listener: () -> Unit) {
        // Dismisses first, so dismissListener fires before closeListener.
        dismiss()
        listener.invoke()
    }

    private fun handleSelect(listener: (Int, ActionSheetItem) -> Unit, index: Int, item: ActionSheetItem) {
        // The client listener runs while the dialog is still showing. Dismissal follows only if
        // dismissOnClick is set.
        listener.invoke(index, item)
        if(item.dismissOnClick) dismiss()
    }

    private fun handleSelectLong(listener: (Int, ActionSheetItem) -> Unit, index: Int, item: ActionSheetItem) {
        listener.invoke(index, item)
        // Same order as a tap, but governed by dismissOnLongClick.
        if(item.dismissOnLongClick) dismiss()
    }

    //endregion

}
