package com.vk.auth.base

/**
 * A sign-up screen: an auth screen that can be told the phone it was given is already taken.
 */
interface SignUpView : AuthView {
    fun notifyAboutAlreadyUsedPhone(phone: String)
}
