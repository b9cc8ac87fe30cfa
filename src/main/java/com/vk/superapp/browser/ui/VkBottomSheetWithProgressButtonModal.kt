/*
 * Shows a bottom sheet whose title, icon and button texts come from params, which must be assigned
 * before the dialog is created. The dismiss button notifies the callback and closes the sheet. The
 * confirm button notifies the callback, then shows progress and disables dismiss while the sheet
 * stays open. A cancel is forwarded to the callback's onCancel.
 */
package com.vk.superapp.browser.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.view.ProgressButton
import com.vk.core.ui.ext.view
import com.vk.superapp.browser.R
import com.vk.superapp.core.ui.component.VkSdkDialogFragmentDelegate

/** Модальное диалоговое окно с прогрессом на кнопке. */
class VkBottomSheetWithProgressButtonModal : ModalBottomSheet() {
    /**
     * When null, the layout's default texts and icon stay, and the buttons still act on the dialog
     * but notify no one.
     */
    var params: Params? = null

    data class Params(
        val title: String,
        val iconRes: Drawable?,
        val positiveButtonText: String,
        val negativeButtonText: String,
        val callback: Callback
    )

    interface Callback {
        fun onNegativeButtonClicked()
        fun onPositiveButtonClicked()
        fun onCancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        VkSdkDialogFragmentDelegate(this)

        val vkBottomSheetLayout = LayoutInflater.from(context).inflate(R.layout.vk_bottom_sheet_with_progress, null, false)
        val dialogTitle = vkBottomSheetLayout.view<TextView>(R.id.dialog_title)
        val dialogIcon = vkBottomSheetLayout.view<AppCompatImageView>(R.id.dialog_icon)
        // A null icon leaves whatever the layout defines.
        params?.iconRes?.let {
            dialogIcon.setImageDrawable(it)
        }
        val buttonDimiss = vkBottomSheetLayout.view<Button>(R.id.dialog_dismiss)
        val buttonConfirm = vkBottomSheetLayout.view<ProgressButton>(R.id.dialog_confirm)
        params?.title?.let {
            dialogTitle.text = it
        }
        params?.negativeButtonText?.let {
            buttonDimiss.text = it
        }
        buttonDimiss.setOnClickListenerWithLock {
            params?.callback?.onNegativeButtonClicked()
            dismiss()
        }
        params?.positiveButtonText?.let {
            buttonConfirm.setText(it)
        }
        buttonConfirm.setOnClickListenerWithLock {
            params?.callback?.onPositiveButtonClicked()
            // The sheet is not dismissed here, so closing it after the positive action is left to
            // whoever holds the callback.
            buttonConfirm.showProgress(true)
            buttonDimiss.isEnabled = false
        }
        // The inflated layout is handed over before super.onCreateDialog, which builds and returns
        // the dialog.
        setCustomView(vkBottomSheetLayout)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only this path reports onCancel; the dismiss button reports onNegativeButtonClicked
        // instead.
        params?.callback?.onCancel()
    }
}
