/*
 * Builds the AlreadyBoundModal for a Sber ID, passing its own screen name, title string and a
 * positive-button stat hook. The rest is handled by AlreadyBoundModal.
 */
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound

import com.vk.auth.oauth.component.modal.AlreadyBoundModal
import com.vk.auth.oauth.component.impl.R
import com.vk.registration.funnels.RegistrationFunnel

internal fun sberAlreadyBoundModal(signUpContainer: SignUpContainer): AlreadyBoundModal {
    return AlreadyBoundModal(
        signUpContainer = signUpContainer,
        screenName = "SberVkIDAlreadyBound",
        titleRes = R.string.vk_auth_id_already_bound_to_another_sber_id_modal_title,
        statEvents = object : AlreadyBoundModal.StatEvents {
            // Positive-button hook: reports the new-number click to RegistrationFunnel and does
            // nothing else.
            override fun onPositiveButtonClick() {
                RegistrationFunnel.onSberIdNewNumberClick()
            }
        }
    )
}
