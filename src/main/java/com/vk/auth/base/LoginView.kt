package com.vk.auth.base

/**
 * A sign-in screen with login and password fields.
 */
interface LoginView : AuthView {

    /** Puts saved credentials into the fields; a null password leaves the password field as it is. */
    fun fillLoginAndPassword(login: String, password: String?)

    fun setLoginButtonLocked(lock: Boolean)
}
