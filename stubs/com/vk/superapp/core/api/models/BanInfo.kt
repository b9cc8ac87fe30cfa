// Stand-in for the maker's SuperApp SDK note on a banned account (com.vk.superapp.core.api.models.BanInfo), from its callers.
package com.vk.superapp.core.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BanInfo(
    val memberName: String?,
    val accessToken: String?,
    val secret: String?,
) : Parcelable
