/*
 * Internal SDK contract with a single entry for signing in by mail password.
 */
package com.vk.emailforwarding.api

import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi

interface EnterByMailPass {
    fun onEnterByMailPassword()
}
