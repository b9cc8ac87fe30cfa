// Stand-in for the maker's sign-in SDK hub (com.vk.auth.main.AuthLib): the sign-in callbacks, and the sign-up
// configuration (data holder, router, strategy) of the running sign-in flow.
package com.vk.auth.main

import com.vk.auth.api.models.AuthResult
import java.util.concurrent.CopyOnWriteArrayList

object AuthLib {

    private val callbacks = CopyOnWriteArrayList<AuthCallback>()

    @Volatile
    private var config: AuthConfig? = null

    /** Sets the configuration of the sign-in flow that starts now. */
    fun init(config: AuthConfig) {
        this.config = config
    }

    fun isSignUpAvailable(): Boolean = config != null

    @get:JvmName("authConfigValue")
    val authConfig: AuthConfig
        get() = checkNotNull(config) { "AuthLib has no sign-in configuration" }

    fun getAuthConfig(): AuthConfig = authConfig

    @get:JvmName("signUpDataHolderValue")
    val signUpDataHolder: SignUpDataHolder
        get() = authConfig.dataHolder

    fun getSignUpDataHolder(): SignUpDataHolder = signUpDataHolder

    val signUpRouter: SignUpRouter
        get() = authConfig.router

    val signUpStrategy: SignUpStrategy
        get() = authConfig.strategy

    val signUpModel: SignUpModel
        get() = VkClientAuthLib.authModel as? SignUpModel
            ?: throw IllegalStateException("The sign-in model offers no sign-up")

    fun addAuthCallback(callback: AuthCallback) {
        callbacks.addIfAbsent(callback)
    }

    fun removeAuthCallback(callback: AuthCallback) {
        callbacks.remove(callback)
    }

    fun forEachCallback(action: (AuthCallback) -> Unit) {
        callbacks.forEach(action)
    }

    fun onAuth(authResult: AuthResult) = forEachCallback { it.onAuth(authResult) }
}
