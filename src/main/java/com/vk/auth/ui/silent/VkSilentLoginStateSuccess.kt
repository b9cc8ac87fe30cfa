/*
 * Screen state set once the auth callback reports a successful sign-in.
 */
package com.vk.auth.ui.silent

internal object VkSilentLoginStateSuccess : VkSilentLoginState()
