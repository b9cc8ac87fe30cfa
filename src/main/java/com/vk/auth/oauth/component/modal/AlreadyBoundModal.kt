package com.vk.auth.oauth.component.modal

import android.app.Activity
import com.vk.auth.oauth.component.impl.errorrouter.alreadybound.SharedAlreadyBoundModal
import com.vk.auth.oauth.component.impl.errorrouter.alreadybound.SignUpContainer

interface AlreadyBoundModal {

    fun open(activity: Activity)

    /**
     * Navigation target for the modal; it offers only phone entry.
     */
    interface Router {

        fun openEnterPhone()
    }

    /** The statistics a service's sheet sends when its button is tapped. */
    interface StatEvents {

        fun onPositiveButtonClick()
    }

    companion object {
        /** The shared sheet of a service: its title, and a button that continues sign-up by phone. */
        internal operator fun invoke(
            signUpContainer: SignUpContainer,
            screenName: String,
            titleRes: Int,
            statEvents: StatEvents
        ): AlreadyBoundModal = SharedAlreadyBoundModal(signUpContainer, screenName, titleRes, statEvents)
    }
}
