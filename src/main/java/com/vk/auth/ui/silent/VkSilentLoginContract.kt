/*
 * MVP pair for silent login: the view shows a consent screen and state updates, and the presenter
 * gets clicks, user choice by index, attach and detach calls, and reload.
 */
package com.vk.auth.ui.silent

import com.vk.silentauth.SilentAuthInfo

interface VkSilentLoginContract {

    interface View {

        fun showConsentScreen(userInfo: SilentAuthInfo?)

        fun updateState(state: VkSilentLoginState)
    }

    interface Presenter {

        fun onTermsMoreClick()

        fun onContinueClick()

        fun onUserChanged(index: Int)

        fun onLegalInfoLinkClick(link: String)

        fun onAttach()

        fun onDetach()

        fun reload()
    }
}
