/*
 * Shows a popup saying the profile is verified, with a primary button and a close button; the
 * primary button passes the shown model to an outside listener. The dialog field also acts as a
 * guard. show builds and opens a popup only when no popup is held and the activity is alive. The
 * dismiss listener clears the field so that a later show can open a new popup. dismiss only asks
 * the held popup to close; the field is cleared only in the dismiss callback.
 */
package com.selmetec.youla.profileconfirmation.popup

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.profileconfirmation.R
import com.selmetec.youla.profileconfirmation.infoview.VerificationInfoModel

/**
 * Popup with information about verified profile
 * */
internal class ProfileVerifiedPopup constructor(
    private val activity: Activity
) {
    /**
     * Represents popup with current configuration
     */
    var dialog: PopupComponent? = null

    /**
     * Set by the caller; while it is null, pressing the primary button calls nothing here.
     */
    var howToGetBadgeClickListener: ((VerificationInfoModel) -> Unit)? = null

    private fun onHowToGetBadgeClick(model: VerificationInfoModel, v: View) {
        howToGetBadgeClickListener?.invoke(model)
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        // Without this reset, every later show call would return early, because it sees a popup
        // still held.
        this.dialog = null
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun show(model: VerificationInfoModel) {
        // return if dialog is already showing or activity is not alive
        if (dialog != null || !activity.isAlive()) return

        dialog = PopupComponent.Builder(activity)
            .setTexts(
                PopupComponent.Texts(
                    title = activity.getString(R.string.profile_approval_confirmed),
                    description = activity.getString(R.string.profile_badge_description_vk_approved)
                )
            )
            .setContent(PopupComponent.Content.Resource(R.drawable.pic_verified_128))
            .addButton(
                PopupComponent.Button(
                    activity.getString(R.string.profile_get_badge_btn),
                    PopupComponent.Button.Type.PRIMARY,
                    listener = { v -> onHowToGetBadgeClick(model, v) }
                )
            )
            .addButton(
                PopupComponent.Button(
                    activity.getString(com.selmetec.youla.core.R.string.close_),
                )
            )
            .build()


        // The listener is attached before showing, so any dismissal of this popup clears the
        // guard.
        dialog?.setOnDismissListener { onDialogDismissed(it) }
        dialog?.show()

    }

}
