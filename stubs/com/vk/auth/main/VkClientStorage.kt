// Stand-in for the VK Connect SDK's com.vk.auth.main.VkClientStorage (the maker's own SDK): where the sign-in library keeps the signed-in user's profile.
package com.vk.auth.main

import com.vk.superapp.api.dto.account.ProfileShortInfo

interface VkClientStorage {
    fun getProfileInfo(): ProfileShortInfo?

    fun saveProfileInfo(profileInfo: ProfileShortInfo?)
}
