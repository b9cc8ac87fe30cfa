// Stand-in for the maker's sign-in SDK meta data of one sign-in (com.vk.auth.main.VkAuthMetaInfo): where it started,
// its target, the outside OAuth service, and the phone to confirm; carried through bundles.
package com.vk.auth.main

import android.os.Parcelable
import com.vk.superapp.api.dto.auth.AuthTarget
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkAuthMetaInfo(
    val silentAuthSource: SilentAuthSource? = null,
    val authTarget: AuthTarget = AuthTarget(),
    val externalOauthService: String? = null,
    val phoneToActualize: String? = null,
    val modifiedUser: VkFastLoginModifiedUser? = null,
) : Parcelable {

    val authSource: SilentAuthSource? get() = silentAuthSource

    companion object {
        @JvmField
        val EMPTY = VkAuthMetaInfo()
    }
}
