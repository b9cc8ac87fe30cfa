// Stand-in for the VK Connect SDK's com.vk.auth.main.VkFastLoginUsersModifier (the maker's own SDK): the app's hook that changes fast-sign-in account cards.
package com.vk.auth.main

import android.content.Context
import android.graphics.Bitmap
import com.vk.silentauth.SilentAuthInfo

interface VkFastLoginUsersModifier {
    fun modifyUsers(context: Context, users: List<SilentAuthInfo>, callback: VkFastLoginUsersModifierCallback, vkIcon: Bitmap)
}
