/*
 * Shows a popup with a go-to-settings button and a cancel button, and keeps the shown dialog so it
 * can be closed later. Each new show first closes the previous dialog, so at most one is held.
 * Cancelling the dialog clears the reference before running the cancel callback.
 */
package com.selmetec.youla.presentation.delegate

import android.app.Dialog
import android.content.Context
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.popup.PopupComponent

class SendToSettingsDialogImpl(
    private val context: Context
) : SendToSettingsDialog {

    /**
     * Readable from outside but replaced only here; null before any show and after cancelDialog.
     */
    var dialog: Dialog? = null
        private set

    override fun cancelDialog() {
        with(dialog) {
            // Dismisses the dialog only if it is still showing; the reference is cleared in either
            // case.
            if (this != null && isShowing) {
                dialog?.dismiss()
            }
        }
        dialog = null
    }

    override fun showSendToSettingsDialog(
        titleId: Int,
        messageId: Int?,
        iconRes: Int?,
        onPositiveClick: () -> Unit,
        onNegativeClick: (() -> Unit)?,
        onCancelClick: (() -> Unit)?
    ) {
        // Closes any earlier dialog so that only one is held at a time.
        cancelDialog()

        val dialog = PopupComponent.Builder(context)
            .setTexts(
                PopupComponent.Texts(
                    title = context.getString(titleId),
                    description = messageId
                        ?.let { context.getString(messageId) }
                )
            )
            .setContent(iconRes?.let { PopupComponent.Content.Resource(it) })
            .addButton(
                PopupComponent.Button(
                    text = context.getString(R.string.go_to_settings),
                    type = PopupComponent.Button.Type.PRIMARY,
                    listener = {
                        onPositiveClick()
                    }
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = context.getString(R.string.cancel_),
                    listener = {
                        onNegativeClick?.invoke()
                    }
                )
            )
            .build()
            .apply {
                // A back press or outside tap clears the stored dialog first and then runs
                // onCancelClick.
                setOnCancelListener {
                    cancelDialog()
                    onCancelClick?.invoke()
                }
            }

        dialog.show()
        // Stored after show, replacing the reference that cancelDialog cleared.
        this.dialog = dialog
    }
}
