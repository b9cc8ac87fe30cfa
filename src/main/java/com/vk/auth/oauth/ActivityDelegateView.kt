package com.vk.auth.oauth

import com.vk.auth.base.AuthView
import com.vk.auth.utils.VkAuthErrorsUtils

/**
 * Extended [AuthView] interface for the activity delegate.
 */
internal interface ActivityDelegateView : AuthView {
    /**
     * Redeclared here but only forwards to the AuthView default, so implementers keep that
     * behaviour unless they override it.
     */
    override fun showError(error: VkAuthErrorsUtils.VkError) {
        super.showError(error)
    }

    /**
     * Function called to finish the activity.
     */
    fun onFinish(isAuthCompleted: Boolean)

    /**
     * Function for show method selector screen for another oauth service
     *
     * @param sid - Session ID
     * @param login - Login of the user
     */
    fun showMethodSelectorView(sid: String, login: String)
}
