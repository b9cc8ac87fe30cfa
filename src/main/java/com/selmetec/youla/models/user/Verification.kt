/*
 * Parcelable Gson model pairing an Int verification type with an optional friends count, using key
 * names from VerificationKt.
 */
package com.selmetec.youla.models.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Verification(
    @SerializedName(VERIFICATION_TYPE_KEY)
    val type: Int,
    @SerializedName(VERIFICATION_VK_FRIENDS_COUNT_KEY)
    val vkFriendsCount: Int?
): Parcelable
