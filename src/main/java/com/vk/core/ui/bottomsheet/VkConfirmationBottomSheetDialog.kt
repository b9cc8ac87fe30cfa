/*
 * Builds a confirmation bottom sheet from a layout holding a content area, an optional bottom area
 * and action and dismiss buttons. onCreateDialog calls customView before the base dialog is
 * created. customView inflates the layout and inserts the subclass content. It then shows or hides
 * each button and the divider according to the needToShow hooks. Both button clicks report to
 * callback and then dismiss the sheet, and a cancel reports through callback.onCancel.
 */
package com.vk.core.ui.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.vk.core.ui.R
import com.vk.palette.VkThemeHelperBase

abstract class VkConfirmationBottomSheetDialog : ModalBottomSheet() {

    /**
     * These button fields are set in customView from the inflated layout, so they stay null until
     * the dialog is created.
     */
    protected var actionButton: TextView? = null
    protected var dismissButton: TextView? = null
    protected var buttons: ViewGroup? = null
    var callback: Callback? = null

    /**
     * Only onActionClick must be implemented. The dismiss and cancel hooks default to doing
     * nothing.
     */
    interface Callback {
        fun onActionClick()
        fun onDismissClick() = Unit
        fun onCancel() = Unit
    }

    protected abstract fun getActionButtonText(): String
    protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View
    protected open fun createBottomContentView(inflater: LayoutInflater, container: ViewGroup?): View? = null
    /**
     * The layout is inflated without a parent. The top content is added to the content frame, and
     * any bottom content goes to the separate bottom_content container.
     */
    protected open fun customView(): View? {
        val inflater = LayoutInflater.from(context)
        val sheetLayout = if (showButtonsVertical()) {
            R.layout.vk_bottom_sheet_confirmation_vertical_buttons
        } else {
            R.layout.vk_bottom_sheet_confirmation
        }
        val confirmationView = inflater.inflate(sheetLayout, null, false)
        val contentContainer = confirmationView.findViewById<FrameLayout>(R.id.content)
        actionButton = confirmationView.findViewById(R.id.positive_button)
        dismissButton = confirmationView.findViewById(R.id.negative_button)
        buttons = confirmationView.findViewById(R.id.buttons_container)
        val topContent = createContentView(inflater, contentContainer)
        contentContainer.addView(topContent)

        createBottomContentView(inflater = inflater, container = contentContainer)?.let {
            val bottomContentContainer = confirmationView.findViewById<LinearLayout>(R.id.bottom_content)
            bottomContentContainer.addView(it)
        }

        // Hiding either button also hides the shared divider, so the divider shows only when both
        // buttons are shown.
        if (needToShowActionButton()) {
            actionButton?.text = getActionButtonText()
        } else {
            actionButton?.visibility = View.GONE
            confirmationView.findViewById<View>(R.id.buttons_divider).visibility = View.GONE
        }

        if (needToShowDismissButton()) {
            dismissButton?.text = getDismissButtonText()
            dismissButton?.setTextColor(getDismissButtonColor(confirmationView.context))
            dismissButton?.setOnClickListener(::onDismissButtonClicked)
        } else {
            dismissButton?.visibility = View.GONE
            confirmationView.findViewById<View>(R.id.buttons_divider).visibility = View.GONE
        }

        // The whole button row is hidden only when both hooks return false.
        if (!needToShowActionButton() && !needToShowDismissButton()) {
            buttons?.visibility = View.GONE
        }

        // The click listener is set even when the action button is hidden.
        actionButton?.setOnClickListener(::onActionButtonClicked)
        return confirmationView
    }

    protected open fun needToShowDismissButton(): Boolean {
        return false
    }

    protected open fun showButtonsVertical(): Boolean {
        return false
    }

    protected open fun needToShowActionButton(): Boolean {
        return true
    }

    protected open fun getDismissButtonText(): String {
        return getString(R.string.vk_bottomsheet_confirmation_cancel)
    }

    @ColorInt
    protected open fun getDismissButtonColor(context: Context): Int {
        return VkThemeHelperBase.resolveColor(context, com.vk.core.ui.design.palette.R.attr.vk_ui_text_accent_themed)
    }

    /**
     * The callback runs before dismiss, so it fires while the sheet is still attached.
     */
    private fun onActionButtonClicked(v: View) {
        callback?.onActionClick()
        dismiss()
    }

    private fun onDismissButtonClicked(v: View) {
        callback?.onDismissClick()
        dismiss()
    }

    /**
     * Runs on cancel rather than on a button click. super runs first, then callback.onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onCancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The custom view must be set before super.onCreateDialog builds the dialog. Returning
        // null from customView leaves the base dialog without one.
        customView()?.let {
            setCustomView(it, withoutPaddings = false)
        }
        return super.onCreateDialog(savedInstanceState)
    }
}
