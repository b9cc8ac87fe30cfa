/*
 * Shows a two-button popup that asks whether to continue a saved draft or start a new product, and
 * passes the clicks and the dismissal on to optional callbacks that the caller assigns. The dialog
 * field also acts as a "showing" flag. show creates a popup only while it is null, and onDismissed
 * clears it, so calling show again while the popup is up does nothing.
 */
package com.selmetec.youla.features.product.productdraft

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.design.component.popup.PopupComponent

class OpenDraftPopup(
    private val activity: Activity
) {
    /**
     * Non-null from show until the dismiss callback runs. It is public and mutable, so assigning
     * it from outside bypasses the guard in show.
     */
    var dialog: PopupComponent? = null

    var onUseDraftClickListener: (() -> Unit)? = null
    var onCreateNewClickListener: (() -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null

    /**
     * categoryTitle is formatted into the description text. Returns without effect if a popup is
     * already held or the activity fails isAlive.
     */
    fun show(categoryTitle: String) {
        if (dialog != null) {
            return
        }

        if (!activity.isAlive()) {
            return
        }

        dialog = PopupComponent.Builder(activity)
            .setTexts(
                PopupComponent.Texts(
                    title = activity.getString(R.string.open_draft_title),
                    description = activity.getString(R.string.open_draft_description, categoryTitle)
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = activity.getString(R.string.open_draft_use_draft),
                    type = PopupComponent.Button.Type.PRIMARY,
                    listener = ::onUseDraftClicked
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = activity.getString(R.string.open_draft_create_new),
                    listener = ::onCreateNewClicked
                )
            )
            .build()
            .also {
                // Registered before show so the callback that resets dialog is in place once the
                // popup is visible.
                it.setOnDismissListener(::onDismissed)
                it.show()
            }
    }

    /**
     * Does nothing when no popup is held. The field is reset only by onDismissed, not here.
     */
    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * The button callbacks do not dismiss the popup themselves, and the view argument is not used.
     */
    private fun onUseDraftClicked(view: View) {
        onUseDraftClickListener?.invoke()
    }

    private fun onCreateNewClicked(view: View) {
        onCreateNewClickListener?.invoke()
    }

    /**
     * Runs the caller's callback first, then clears dialog so a later show can build a new popup.
     */
    private fun onDismissed(dialogInterface: DialogInterface) {
        onDismissListener?.invoke()
        dialog = null
    }
}
