/*
 * An auth observer that reacts only to incorrect login data by running the supplied callback;
 * other events keep the SimpleAuthObserver behavior.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.base.SimpleAuthObserver
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.errors.CommonApiError

internal class TrustedHashAuthObserver(
    private val onIncorrectLogin: () -> Unit
) : SimpleAuthObserver() {
    override fun onIncorrectLoginData(authState: VkAuthState, answer: AuthAnswer, commonError: CommonApiError) {
        onIncorrectLogin()
    }
}
