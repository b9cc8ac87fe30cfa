// Stand-in for the VK Connect SDK's com.vk.auth.main.VkClientStorageImpl (the maker's own SDK): keeps the signed-in user's profile for the life of the process.
package com.vk.auth.main

import android.content.Context
import com.vk.superapp.api.dto.account.ProfileShortInfo

class VkClientStorageImpl(context: Context) : VkClientStorage {

    @Volatile
    private var profileInfo: ProfileShortInfo? = null

    override fun getProfileInfo(): ProfileShortInfo? = profileInfo

    override fun saveProfileInfo(profileInfo: ProfileShortInfo?) {
        this.profileInfo = profileInfo
    }
}
