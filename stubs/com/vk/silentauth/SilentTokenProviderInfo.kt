// Stand-in for the VK Connect SDK's com.vk.silentauth.SilentTokenProviderInfo (the maker's own SDK): which app on the device gave a silent token for an account, kept when accounts of several apps are merged.
package com.vk.silentauth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SilentTokenProviderInfo(
    val applicationProviderPackage: String?,
    val token: String,
    val uuid: String,
    val weight: Int
) : Parcelable {
    companion object {
        fun fromSilentAuthInfo(info: SilentAuthInfo): SilentTokenProviderInfo =
            SilentTokenProviderInfo(info.applicationProviderPackage, info.token, info.uuid, info.weight)
    }
}
