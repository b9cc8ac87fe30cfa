// Stand-in for the VK Connect SDK's com.vk.auth.main.VkFastLoginModifiedUser (the maker's own SDK): a fast-sign-in account with the app's changes.
package com.vk.auth.main

import android.os.Parcelable
import com.vk.silentauth.SilentAuthInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkFastLoginModifiedUser(
    val silentAuthInfo: SilentAuthInfo,
    val modifyInfo: VkFastLoginModifyInfo?
) : Parcelable {

    /** The account itself, as the fast-sign-in list reads it. */
    val user: SilentAuthInfo get() = silentAuthInfo
}
