/*
 * Passes only every fifth go call to the wrapped router and then resets its counter, so the
 * wrapped router opens only after repeated calls.
 */
package com.vk.auth.debug

import android.content.Context

import com.vk.auth.AuthDebugRouter

class AuthDebugRouterDecorator(
    private val authDebugRouter: AuthDebugRouter
) : AuthDebugRouter {

    private var callCounter: Int = 0

    override fun go(context: Context) {
        callCounter++
        if (callCounter >= MAX_CALL_COUNT) {
            authDebugRouter.go(context)
            callCounter = 0
        }
    }

    companion object {
        private const val MAX_CALL_COUNT = 5
    }
}
