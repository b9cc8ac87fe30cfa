/*
 * Fans each auth and sign-up event out to every registered AuthCallback, so that several listeners
 * can share one callback entry point. The set is copy-on-write, so each dispatch walks a snapshot
 * and a listener may add or remove callbacks while being notified.
 */
package com.vk.auth.main

import com.vk.auth.api.models.AuthResult

import java.util.concurrent.CopyOnWriteArraySet

internal object AuthCallbackAdapter : AuthCallback {

    /**
     * A set ignores a second add of the same callback, and this set keeps callbacks in the order
     * they were added.
     */
    private val callbacks = CopyOnWriteArraySet<AuthCallback>()

    fun addCallback(callback: AuthCallback) {
        callbacks += callback
    }

    fun removeCallback(callback: AuthCallback) {
        callbacks -= callback
    }

    override fun onAuth(authResult: AuthResult) {
        callbacks.forEach { it.onAuth(authResult) }
    }

    override fun onSignUp(userId: Long, signUpData: SignUpData) {
        callbacks.forEach { it.onSignUp(userId, signUpData) }
    }
}
