/*
 * Base sign-up configuration that picks the shared SignUpDataHolder and leaves the sign-up
 * strategy to subclasses.
 */
package com.vk.auth.main

import android.content.Context
import android.os.Bundle

abstract class SignUpConfig(
    context: Context,
    savedState: Bundle?
) : AuthConfig<SignUpModel, SignUpRouter>(context) {

    /**
     * The AuthLib holder is used first, but only when sign-up is available and that holder is
     * non-null. Otherwise the holder is restored from saved state, and otherwise a new empty one
     * is made.
     */
    val dataHolder: SignUpDataHolder = (if (AuthLib.isSignUpAvailable()) AuthLib.signUpDataHolder else null)
        ?: savedState?.getParcelable<SignUpDataHolder>("___VkAuthLib_SignUpDataHolder___")
            ?: SignUpDataHolder()

    abstract val strategy: SignUpStrategy
}
