/*
 * Defines a hook that rewrites a VkAuthState before it is used. The companion offers two
 * instances. The shared identity instance returns the state untouched. The sid transformer copies
 * a pending sign-up sid into the state as its sid confirmation.
 */
package com.vk.auth.main

import com.vk.superapp.api.states.VkAuthState

/**
 * Callback for transforming a [VkAuthState].
 */
interface AuthStateTransformer {

    companion object {

        /**
         * @return an AuthStateTransformer that does not change the [authState]
         */
        fun getID(): AuthStateTransformer = idTransformer

        /**
         * A single stateless instance, so getID hands out the same object on every call.
         */
        private val idTransformer = object : AuthStateTransformer {
            override fun transform(authState: VkAuthState) = authState
        }

        fun createSidTransformer(dataHolder: SignUpDataHolder): AuthStateTransformer {
            return object : AuthStateTransformer {
                override fun transform(authState: VkAuthState): VkAuthState {
                    // Reads the holder at transform time, not at creation. A null sid leaves the
                    // state unchanged, and the same instance is returned either way.
                    dataHolder.signUpSid?.let(authState::setSidConfirmation)
                    return authState
                }
            }
        }
    }

    fun transform(authState: VkAuthState): VkAuthState
}
