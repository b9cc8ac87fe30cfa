/*
 * Screen state holding the selectable users and the current selection index.
 */
package com.vk.auth.ui.silent

import com.vk.auth.ui.fastlogin.VkSilentAuthUiInfo

internal data class VkSilentLoginStateUserInfo(
    val users: List<VkSilentAuthUiInfo> = listOf(),
    val selectedUserIndex: Int = 0
) : VkSilentLoginState()
