/*
 * Shows one "no connection" popup over an Activity, with a retry button and a cancel button, and
 * keeps a reference to it while it is open. show() builds and shows the popup only when none is
 * held and the activity passes isAlive(). The dismiss listener clears the reference, so the next
 * show() can build a fresh popup.
 */
package com.selmetec.youla.popup

import android.app.Activity
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.utils.ktx.isAlive

class ErrorWithRetryPopup(
    private val activity: Activity
) {

    var title: String? = null
    var tryAgainClickListener: (() -> Unit)? = null
    private var popupComponent: PopupComponent? = null

    fun show() {
        // Stops repeated show() calls from stacking a second popup while one is still held.
        if (popupComponent != null) return
        if (activity.isAlive()) {
            val popupComponent = PopupComponent.Builder(activity)
                .setTexts(
                    PopupComponent.Texts(
                        title,
                        activity.getString(R.string.no_connection_description)
                    )
                )
                .addButton(
                    PopupComponent.Button(
                        activity.getString(R.string.try_again),
                        PopupComponent.Button.Type.PRIMARY
                    ) { tryAgainClickListener?.invoke() }
                )
                .addButton(
                    PopupComponent.Button(
                        activity.getString(com.selmetec.youla.base.resources.R.string.cancel)
                    )
                )
                .build()
            // The listener is attached before show() so that every dismissal, including the one
            // triggered by dismiss(), resets the held reference.
            popupComponent.setOnDismissListener { onPopupDismissed() }
            popupComponent.show()
            this.popupComponent = popupComponent
        }
    }

    fun dismiss() {
        popupComponent?.dismiss()
    }

    private fun onPopupDismissed() {
        this.popupComponent = null
    }

}
