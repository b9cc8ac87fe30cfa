/*
 * Decides whether passkey sign-in can be offered by combining three things: a flag from
 * AuthLibBridge, whether the passkey delegate classes can be loaded, and hardware support. The
 * hardware check goes to the Huawei resolver when that class loads, and otherwise to the base
 * resolver.
 */
package com.vk.auth.passkey

import android.content.Context
import com.vk.auth.internal.AuthLibBridge
import com.vk.passkey.HuaweiPasskeyNativeAvailabilityResolver

object PasskeyAvailabilityResolver {

    /**
     * Lazy, so AuthLibBridge.appContext is read only when a hardware check first runs.
     */
    private val appContextLazy = lazy { appContext() }

    /**
     * Evaluated once when the object initializes; both classes must load, and any Throwable,
     * including linkage errors, gives false.
     */
    private val isDelegatesAvailable: Boolean = try {
        Class.forName("com.vk.passkey.PasskeySignInDelegateImpl")
        Class.forName("com.vk.passkey.PasskeySignUpDelegateImpl")
        true
    } catch (e: Throwable) {
        false
    }

    private val isHuaweiResolverAvailable: Boolean = try {
        Class.forName("com.vk.passkey.HuaweiPasskeyNativeAvailabilityResolver")
        true
    } catch (e: Throwable) {
        false
    }

    private fun appContext(): Context {
        return AuthLibBridge.appContext
    }

    @Deprecated("Use PasskeyNativeAvailabilityResolver via di graph")
    fun isPasskeyAvailableByHardware(): Boolean {
        return if (isHuaweiResolverAvailable) {
            HuaweiPasskeyNativeAvailabilityResolver.isPasskeySupportedByHardware(appContextLazy.value)
        } else {
            BasePasskeyNativeAvailabilityResolver.isPasskeySupportedByHardware(appContextLazy.value)
        }
    }

    fun isPasskeyConfiguredByService(): Boolean {
        // Short-circuits, so the hardware check runs only when the flag and the delegates check
        // are both true.
        return AuthLibBridge.isPasskeyConfigured && isDelegatesAvailable && isPasskeyAvailableByHardware()
    }
}
