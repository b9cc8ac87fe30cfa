/*
 * Screen contract for the existing-profile presenter: a close action plus incorrect-login error
 * hooks whose default bodies do nothing.
 */
package com.vk.auth.existingprofile

import com.vk.auth.base.LoginView
import com.vk.auth.utils.VkAuthErrorsUtils

interface ExistingProfileView : LoginView {

    fun closeScreen()

    fun showIncorrectLoginError(error: String) {}

    fun hideIncorrectLoginError() {}

    override fun showError(error: VkAuthErrorsUtils.VkError) = super<LoginView>.showError(error)
}
