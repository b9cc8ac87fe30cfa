/*
 * Pairs a fullscreen error view, which shows a title and message and can retry or close, with a
 * presenter driven by attach and retry-click events.
 */
package com.vk.auth.commonerror.fullscreen

internal interface FullscreenErrorContract {

    interface View {
        fun updateErrorTitle(errorTitle: String)
        fun updateErrorMessage(errorMessage: String)
        fun retry()
        fun closeScreen()
    }

    interface Presenter {
        fun onAttach()
        fun onTryAgainClick()
    }
}
