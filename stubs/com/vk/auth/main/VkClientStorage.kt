// Stand-in for the VK Connect SDK's com.vk.auth.main.VkClientStorage (the maker's own SDK): where the sign-in library keeps the signed-in user's profile.
package com.vk.auth.main

import com.vk.auth.api.models.ProfileInfo

interface VkClientStorage {
    fun getProfileInfo(): ProfileInfo?

    fun saveProfileInfo(profileInfo: ProfileInfo?)
}
