// Stand-in for the VK Connect SDK's com.vk.auth.main.VkClientStorageImpl (the maker's own SDK): keeps the signed-in user's profile for the life of the process.
package com.vk.auth.main

import android.content.Context
import com.vk.auth.api.models.ProfileInfo

class VkClientStorageImpl(context: Context) : VkClientStorage {

    @Volatile
    private var profileInfo: ProfileInfo? = null

    override fun getProfileInfo(): ProfileInfo? = profileInfo

    override fun saveProfileInfo(profileInfo: ProfileInfo?) {
        this.profileInfo = profileInfo
    }
}
