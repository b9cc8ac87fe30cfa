// Stand-in for the maker's sign-in SDK shared "this service account is already bound to another VK ID" sheet
// (the modal the OAuth services' factories build through AlreadyBoundModal(...)): the service's title and one button that
// reports the click and continues sign-up with a phone number.
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound

import android.app.Activity
import androidx.annotation.StringRes
import com.vk.auth.oauth.component.impl.R
import com.vk.auth.oauth.component.modal.AlreadyBoundModal
import com.vk.core.ui.bottomsheet.ModalBottomSheet

internal class SharedAlreadyBoundModal(
    private val signUpContainer: SignUpContainer,
    private val screenName: String,
    @StringRes private val titleRes: Int,
    private val statEvents: AlreadyBoundModal.StatEvents
) : AlreadyBoundModal {

    override fun open(activity: Activity) {
        ModalBottomSheet.Builder(activity)
            .setTitle(titleRes)
            .setPositiveButton(R.string.vk_auth_id_already_bound_to_another_account_positive_button_text) {
                statEvents.onPositiveButtonClick()
                signUpContainer.router.openEnterPhone()
            }
            .show(screenName)
    }
}
