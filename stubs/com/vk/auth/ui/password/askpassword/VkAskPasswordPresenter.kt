// Stand-in for the sign-in SDK's ask-password presenter (com.vk.auth.ui.password.askpassword.VkAskPasswordPresenter):
// no sign-in server here, so an entered password is not checked: the request is reported cancelled and the screen closes;
// the other buttons go to the router's screens.
package com.vk.auth.ui.password.askpassword

import android.content.Context

internal class VkAskPasswordPresenter(
    private val context: Context,
    private val view: VkAskPasswordContract.View,
    private val router: VkAskPasswordContract.Router,
) : VkAskPasswordContract.Presenter {

    private var askPasswordData: VkAskPasswordData? = null

    override fun setAskPasswordData(askPasswordData: VkAskPasswordData) {
        this.askPasswordData = askPasswordData
    }

    override fun onAttach() {
        view.hideProgress()
        view.hideError()
    }

    override fun onDetach() = Unit

    override fun onPasswordEntered(password: String) {
        askPasswordBus.publishEvent(ValidationCancelled)
        router.finish()
    }

    override fun onNotMyAccountClick() {
        view.showNotMyAccount()
    }

    /** The migration screen's other-account button: the same as "not my account". */
    fun onAnotherUserClick() = onNotMyAccountClick()

    override fun onEnterLoginPasswordClick() {
        router.openEnterLoginPassword()
    }

    override fun onForgotPassword() {
        router.openRestore()
    }

    override fun onSignUpClick() {
        router.openSignUp()
    }
}
