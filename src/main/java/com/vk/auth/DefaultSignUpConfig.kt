/*
 * Base sign-up configuration that keeps the model and router passed in. It leaves the optional
 * credentials manager, users store, stat sender and trusted hash provider as null for subclasses
 * to override.
 */
package com.vk.auth

import android.content.Context
import android.os.Bundle
import com.vk.auth.credentials.CredentialsManager
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.AuthStateTransformer
import com.vk.auth.main.SignUpConfig
import com.vk.auth.main.SignUpModel
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.TrustedHashProvider
import com.vk.auth.main.UsersStore

abstract class DefaultSignUpConfig<out M : SignUpModel, out R : SignUpRouter>(
    context: Context,
    savedState: Bundle?,
    model: M,
    router: R
) : SignUpConfig(context, savedState) {
    /**
     * Declared final so subclasses keep exactly the constructor's model and router.
     */
    final override val model: M = model
    final override val router: R = router
    override val credentialsManager: CredentialsManager? = null
    override val usersStore: UsersStore? = null
    override val statSender: AuthStatSender? = null
    override val trustedHashProvider: TrustedHashProvider? = null

    /**
     * Runs after the superclass constructor, and builds a DefaultSignUpStrategy from the inherited
     * dataHolder and the router.
     */
    init {
        DefaultSignUpStrategy(dataHolder, router)
        AuthStateTransformer.ID
    }
}
