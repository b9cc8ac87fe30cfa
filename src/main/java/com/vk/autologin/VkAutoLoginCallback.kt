/*
 * Reports the outcome of an auto-login attempt as one state: either the Success object or one of
 * the Fail reasons.
 */
package com.vk.autologin

/**
 * Callback for autologin service
 */
interface VkAutoLoginCallback {
    fun onResult(state: State)

    sealed interface State

    enum class Fail : State {
        Delayed,
        NotFoundUsers,
        AccessDenied,
        Captcha,
        Error,
        AlreadyAuthorized,
        Cancel
    }

    object Success : State
}
