/*
 * Pushes the fullscreen error's title and message into the view on attach and forwards the retry
 * click straight to the view's retry. It keeps no other state.
 */
package com.vk.auth.commonerror.fullscreen

import com.vk.auth.commonerror.uierrors.UiErrorData

internal class FullscreenErrorPresenter(
    private var view: FullscreenErrorContract.View,
    private val data: UiErrorData.Fullscreen
) : FullscreenErrorContract.Presenter {

    override fun onAttach() {
        view.updateErrorTitle(data.title)
        view.updateErrorMessage(data.message)
    }

    override fun onTryAgainClick() {
        view.retry()
    }
}
