/*
 * Adds an asynchronous auth handler that reports finished processing through
 * OnAuthProcessingCallback.onComplete.
 */
package com.vk.auth.main

import com.vk.auth.api.models.AuthResult

interface AuthCallbackAsync : AuthCallback {
    fun onAuthAsync(authResult: AuthResult, onAuthProcessingCallback: OnAuthProcessingCallback)

    interface OnAuthProcessingCallback {
        fun onComplete()
    }
}
