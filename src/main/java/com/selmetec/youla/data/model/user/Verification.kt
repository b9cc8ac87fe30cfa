/*
 * Pairs an Int type with an optional VK friend count, which Gson reads under the key names defined
 * in VerificationKt.
 */
package com.selmetec.youla.data.model.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Verification(
    @SerializedName(VERIFICATION_TYPE_KEY) val type: Int,
    @SerializedName(VERIFICATION_VK_FRIENDS_COUNT_KEY) val vkFriendsCount: Int?
) : Parcelable
