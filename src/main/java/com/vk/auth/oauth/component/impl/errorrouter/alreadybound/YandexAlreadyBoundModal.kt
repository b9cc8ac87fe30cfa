/*
 * Creates the AlreadyBoundModal for a Yandex ID from a screen name, a title resource and a stat
 * callback. The shared sign-up container is forwarded unchanged.
 */
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound

import com.vk.auth.oauth.component.modal.AlreadyBoundModal
import com.vk.auth.oauth.component.impl.R
import com.vk.registration.funnels.RegistrationFunnel

internal fun yandexAlreadyBoundModal(signUpContainer: SignUpContainer): AlreadyBoundModal {
    return AlreadyBoundModal(
        signUpContainer = signUpContainer,
        screenName = "YandexVkIDAlreadyBound",
        titleRes = R.string.vk_auth_id_already_bound_to_another_yandex_id_modal_title,
        statEvents = object : AlreadyBoundModal.StatEvents {
            // Runs on the positive button and only records onYandexIdNewNumberClick in the
            // registration funnel.
            override fun onPositiveButtonClick() {
                RegistrationFunnel.onYandexIdNewNumberClick()
            }
        }
    )
}
