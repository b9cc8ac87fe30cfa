/*
 * Shows a two-button popup that offers to continue a saved draft for a category or to start a new
 * one. At most one popup exists at a time: show builds one only when none is held and the activity
 * is alive. The dismiss listener clears the reference, so a later show can build a new popup.
 * Click and dismiss listeners are read when the event fires, so they can be set after show.
 */
package com.selmetec.youla.productdraft

import android.app.Activity
import com.selmetec.youla.R
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.utils.ktx.isAlive

class OpenDraftPopup(private val activity: Activity) {
    var dialog: PopupComponent? = null

    var onUseDraftClickListener: (() -> Unit)? = null
    var onCreateNewClickListener: (() -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null

    fun show(categoryTitle: String): Unit = with(activity) {
        if (dialog == null && isAlive()) {
            dialog = PopupComponent.Builder(this).run {
                setTexts(
                    PopupComponent.Texts(
                        title = activity.getString(R.string.open_draft_title),
                        description = activity.getString(R.string.open_draft_description, categoryTitle)
                    )
                )

                addButton(
                    PopupComponent.Button(
                        text = activity.getString(R.string.open_draft_use_draft),
                        type = PopupComponent.Button.Type.PRIMARY
                    ) { onUseDraftClickListener?.invoke() }
                )

                addButton(
                    PopupComponent.Button(
                        text = activity.getString(R.string.open_draft_create_new)
                    ) { onCreateNewClickListener?.invoke() }
                )
            }.build().apply {
                setOnDismissListener {
                    onDismissListener?.invoke()
                    dialog = null
                }
            }.also(PopupComponent::show)
        }
    }

    /**
     * Leaves clearing of dialog to the dismiss listener set in show.
     */
    fun dismiss() {
        dialog?.dismiss()
    }
}
