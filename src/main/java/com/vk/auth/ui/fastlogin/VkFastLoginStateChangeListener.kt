/*
 * Callback receiving the coarse state each VkFastLoginState carries as outState.
 */
package com.vk.auth.ui.fastlogin

internal interface VkFastLoginStateChangeListener {
    fun onStateChange(state: State)

    enum class State {
        LOADING, LOADED_USERS, PROVIDED_USER, ENTER_PHONE, ENTER_LOGIN, NO_DATA
    }
}
