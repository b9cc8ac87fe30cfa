/*
 * Declares the success and error callback that auth delegates report to, and a DUMMY instance that
 * ignores both, which serves as the default listener.
 */
package com.vk.auth.delegates

import com.vk.auth.api.models.AuthResult

/**
 * Auth callback for use with [com.vk.auth.delegates.password.VkNeedPasswordDelegate]
 */
interface VkAuthDelegateCallback {
    fun onSuccess(authResult: AuthResult)
    fun onError(throwable: Throwable? = null)

    companion object {
        val DUMMY = object : VkAuthDelegateCallback {
            override fun onSuccess(authResult: AuthResult) = Unit
            override fun onError(throwable: Throwable?) = Unit
        }
    }
}
