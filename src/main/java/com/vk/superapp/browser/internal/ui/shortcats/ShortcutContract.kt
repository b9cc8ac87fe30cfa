/*
 * Pairs a view and a presenter. The view opens auth for an app id, receives a ResolvingResult on
 * success, and shows or hides an error. The presenter is attached, detached and told about retry
 * clicks.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import com.vk.superapp.api.dto.app.ResolvingResult

internal interface ShortcutContract {

    interface View {
        fun openAuth(appId: Long)
        fun onAppLoadedSuccess(resolvingResult: ResolvingResult)

        fun showError()
        fun hideError()
    }

    interface Presenter {

        fun attachView()
        fun detachView()

        fun onTryAgainClick()
    }
}
