/*
 * Shows a popup that offers a primary "go to settings" button and a cancel button, and keeps at
 * most one such popup open at a time. Each show call first dismisses any earlier popup, then
 * builds, stores and shows the new one. Cancelling the popup clears the stored reference before it
 * runs the cancel callback.
 */
package com.selmetec.youla.utils.delegates

import android.app.Dialog
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmetec.youla.base.resources.R
import com.selmetec.youla.design.component.popup.PopupComponent

class SendToSettingsDialogImpl(
    private val context: Context
) : SendToSettingsDialog {

    /**
     * Holds the popup currently shown, or null after cancelDialog. Only this class can replace it.
     */
    var dialog: Dialog? = null
        private set

    override fun showSendToSettingsDialog(
        @StringRes titleId: Int,
        @StringRes messageId: Int?,
        @DrawableRes iconRes : Int?,
        onPositiveClick: () -> Unit,
        onNegativeClick: (() -> Unit)?,
        onCancelClick: (() -> Unit)?
    ) {
        // Dismisses and drops any earlier popup, so repeated calls never stack two popups on
        // screen.
        cancelDialog()
        this.dialog = PopupComponent.Builder(context)
            .setTexts(
                PopupComponent.Texts(
                    title = context.getString(titleId),
                    description = messageId?.let { context.getString(it) }
                )
            )
            .setContent(iconRes?.let(PopupComponent.Content::Resource))
            .addButton(
                PopupComponent.Button(
                    text = context.getString(R.string.go_to_settings),
                    type = PopupComponent.Button.Type.PRIMARY,
                    listener = { onPositiveClick() },
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = context.getString(R.string.cancel),
                    listener = { onNegativeClick?.invoke() }
                )
            )
            .build()
            .apply {
                // On cancel the stored reference is cleared first, and then onCancelClick runs.
                // The button listeners only run their own callbacks.
                setOnCancelListener {
                    cancelDialog()
                    onCancelClick?.invoke()
                }
                show()
            }
    }

    override fun cancelDialog() {
        // Dismisses the popup only if it is still showing, then forgets it either way. Calling
        // this again, or with no popup stored, does nothing.
        dialog?.run { if (isShowing) dismiss() }
        dialog = null
    }
}
