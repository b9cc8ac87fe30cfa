/*
 * Shows one informational popup with a single primary button and keeps at most one such popup open
 * per delegate. Each show first dismisses the current popup. The stored reference is cleared when
 * that popup dismisses itself or when onDestroy runs, so the host should call onDestroy when its
 * screen goes away.
 */
package com.selmetec.youla.categories.presentation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

import com.selmetec.youla.design.component.popup.PopupComponent

import javax.inject.Inject

class CategoriesAdDialogDelegate @Inject constructor() {
    /**
     * Null whenever no popup from this delegate is showing.
     */
    private var dialog: Dialog? = null

    fun showInfoPopup(context: Context, description: String, positiveButtonText: String) {
        // Clears the previous popup before a new one is built, so two never stack.
        dismissDialog()
        dialog = PopupComponent.Builder(context)
            .setTexts(
                PopupComponent.Texts(
                    description = description
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = positiveButtonText,
                    type = PopupComponent.Button.Type.PRIMARY
                )
            )
            .build()
            .apply {
                setOnDismissListener(::clearDialog)
                show()
            }
    }

    fun onDestroy() {
        dismissDialog()
    }

    private fun clearDialog(di: DialogInterface) {
        // Identity check: the old popup's dismiss callback can arrive after the new popup is
        // stored, and without this check that late callback would null out the new one.
        if (dialog === di) dialog = null
    }

    private fun dismissDialog() {
        dialog?.let(Dialog::dismiss)
        dialog = null
    }
}
