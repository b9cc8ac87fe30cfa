/*
 * Screen state shown when silent login fails or no user is selected.
 */
package com.vk.auth.ui.silent

internal object VkSilentLoginStateError : VkSilentLoginState()
