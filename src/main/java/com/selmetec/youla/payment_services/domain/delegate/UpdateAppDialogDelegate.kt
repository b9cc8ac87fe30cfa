/*
 * Shows an update-app popup with a title, a message and one OK button that runs the caller's
 * listener. The class keeps the shown dialog in a field, so a new popup, or onDestroy, dismisses
 * the previous one first. The dismiss listener clears the field only while it still points to that
 * same dialog, so dismissing an older dialog late cannot clear the reference to a newer one.
 */
package com.selmetec.youla.payment_services.domain.delegate

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.domain.provider.ResourceProvider
import javax.inject.Inject

class UpdateAppDialogDelegate @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    private var dialog: Dialog? = null

    fun onDestroy() {
        dismissDialog()
    }

    fun showUpdateAppPopup(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        listener: (View) -> Unit
    ) {
        // Drops any earlier dialog before building a new one, so only one dialog is tracked.
        dismissDialog()
        dialog = PopupComponent.Builder(context)
            .setTexts(
                PopupComponent.Texts(
                    resourceProvider.getString(titleRes),
                    resourceProvider.getString(messageRes)
                )
            )
            .addButton(
                PopupComponent.Button(
                    resourceProvider.getString(R.string.ok),
                    PopupComponent.Button.Type.PRIMARY,
                    listener = listener
                )
            ).build()
            .apply {
                setOnDismissListener {
                    // This is an identity check. A replaced dialog's listener can fire after the
                    // field already holds the new dialog.
                    if (dialog === this) dialog = null
                }
            }
            .also { it.show() }
    }

    private fun dismissDialog() {
        dialog?.also { it.dismiss() }
        // The field is cleared here directly, not left to the dismiss listener.
        dialog = null
    }
}
