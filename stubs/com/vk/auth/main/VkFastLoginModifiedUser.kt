// Stand-in for the VK Connect SDK's com.vk.auth.main.VkFastLoginModifiedUser (the maker's own SDK): a fast-sign-in account with the app's changes.
package com.vk.auth.main

import com.vk.silentauth.SilentAuthInfo

data class VkFastLoginModifiedUser(
    val silentAuthInfo: SilentAuthInfo,
    val modifyInfo: VkFastLoginModifyInfo?
)
