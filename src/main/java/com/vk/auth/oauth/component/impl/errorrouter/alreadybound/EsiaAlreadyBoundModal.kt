/*
 * Shows a bottom-sheet alert saying the sign-in identity is already bound to another account, and
 * lets the user continue auth with or without removing that binding. The modal is also the view
 * for its own EsiaAlreadyBoundPresenter. open attaches it to the presenter, then builds and shows
 * the sheet. Both buttons pass the stored authState to the presenter, differing only in the flag.
 * The close icon just dismisses the sheet.
 */
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound

import android.app.Activity
import com.vk.auth.base.DefaultAuthView
import com.vk.auth.base.VkAuthModalDialogDelegate
import com.vk.core.extensions.getDrawableWithTintWithAttrRes
import com.vk.core.icons.sdk.generated.R
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.ext.styledSak

/**
 * authState is kept unchanged and reused by either button, and activity supplies both the
 * drawables and the strings.
 */
internal class EsiaAlreadyBoundModal(
    private val authState: VkAuthState,
    private val activity: Activity
) : DefaultAuthView(activity) {

    private val presenter: EsiaAlreadyBoundPresenter = EsiaAlreadyBoundPresenter()

    fun open() {
        val startIcon = activity.getDrawableWithTintWithAttrRes(
            R.drawable.vk_icon_error_outline_56,
            com.vk.core.ui.design.palette.R.attr.vk_ui_icon_negative
        )

        val endIcon = activity.getDrawableWithTintWithAttrRes(
            R.drawable.vk_icon_cancel_20,
            com.vk.core.ui.design.palette.R.attr.vk_ui_icon_secondary
        )

        val delegate = VkAuthModalDialogDelegate(SchemeStatSak.EventScreen.ALERT_AUTH_PHONE, false)
        // Attached before the sheet is shown, so the presenter already has a view when a button
        // click starts doAuth.
        presenter.attachView(this)

        // Declared first as a nullable var so the close-icon lambda can refer to it. The lambda
        // runs only after a click, by which time the result of show has been assigned.
        var modal: ModalBottomSheet? = null
        modal = ModalBottomSheet.Builder(activity, delegate)
            .styledSak()
            .setIcon(startIcon)
            .setEndDrawable(endIcon)
            .setOnEndClickListener { modal?.dismiss() }
            .setTitle(com.vk.auth.oauth.component.impl.R.string.vk_auth_id_already_bound_to_another_account_modal_title)
            .verticalButtons()
            .setMessage(activity.getString(com.vk.auth.oauth.component.impl.R.string.vk_auth_id_already_bound_to_another_account_modal_subtitle))
            .setPositiveButton(com.vk.auth.oauth.component.impl.R.string.vk_auth_id_already_bound_to_another_account_positive_button_text) {
                // Positive choice: continue auth with removeBinding set to true.
                presenter.authWithRebound(authState, true)
            }
            .setNegativeButton(com.vk.auth.oauth.component.impl.R.string.vk_auth_id_already_bound_to_another_account_negative_button_text) {
                // Negative choice: same auth state, removeBinding false.
                presenter.authWithRebound(authState, false)
            }
            .show("EsiaAlreadyBoundModal")
    }

    companion object
}
