// Stand-in for the VK Connect SDK's com.vk.auth.main.VkFastLoginModifyInfo (the maker's own SDK): how the app changes a fast-sign-in account card.
package com.vk.auth.main

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VkFastLoginModifyInfo private constructor(
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,
    val borderColor: Int?,
    val bottomIconBitmap: Bitmap?,
    val payload: Bundle?
) : Parcelable {
    companion object {
        @JvmStatic
        fun create(
            id: String?,
            firstName: String?,
            lastName: String?,
            avatarUrl: String?,
            borderColor: Int?,
            bottomIconBitmap: Bitmap?,
            payload: Bundle?
        ): VkFastLoginModifyInfo = VkFastLoginModifyInfo(id, firstName, lastName, avatarUrl, borderColor, bottomIconBitmap, payload)
    }
}
