/*
 * Screen state shown while a user lookup or sign-in runs.
 */
package com.vk.auth.ui.silent

internal object VkSilentLoginStateLoading : VkSilentLoginState()
