/*
 * Bundles the sign-up router and data holder that the already-bound modal factories pass on.
 */
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound

import com.vk.auth.main.SignUpDataHolder
import com.vk.auth.main.SignUpRouter

class SignUpContainer(
    val router: SignUpRouter,
    val dataHolder: SignUpDataHolder
)
