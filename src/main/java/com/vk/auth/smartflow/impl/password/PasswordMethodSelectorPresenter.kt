/*
 * Signs the user in by username and password from the password step, using the login and sid
 * carried in FullscreenPasswordData.
 */
package com.vk.auth.smartflow.impl.password

import com.vk.auth.fullscreenpassword.FullscreenPasswordContract
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.auth.smartflow.impl.base.password.BasePasswordMethodSelectorPresenter
import com.vk.superapp.api.states.VkAuthState
import com.vk.auth.base.BasePasswordAuthPresenter

class PasswordMethodSelectorPresenter(
    private val passwordData: FullscreenPasswordData?
) : BasePasswordMethodSelectorPresenter(passwordData) {

    /**
     * A login containing "*" is treated as masked and sent as an empty username, for example
     * "+7***12" becomes "". The sid is still passed. An unknown error shows the incorrect-login
     * message only when the view implements the fullscreen password contract.
     */
    override fun onContinueClick() {
        doAuth(
            auth = VkAuthState.byUsernamePassword(
                username = passwordData?.login?.takeIf { !it.contains("*") }.orEmpty(),
                password = password,
                sid = passwordData?.sid
            ),
            authObserver = BasePasswordAuthPresenter.BasePasswordPresenterAuthObserver(),
            authMetaInfo = signUpData.initialAuthMetaInfo.copy(source = SilentAuthSource.BY_LOGIN),
            onUnknownError = { _ ->
                (view as? FullscreenPasswordContract.View)?.showIncorrectLoginError()
            }
        )
    }

}
