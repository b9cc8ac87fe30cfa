/*
 * Holds two JSON flags read by Gson under the keys in SerializedName, and passable between Android
 * components as a Parcelable.
 */
package com.selmetec.youla.data.model.entity

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InfoBlocksEntity(
    @SerializedName("prod_list")
    val prodList: Boolean,
    @SerializedName("profile")
    val profile: Boolean
) : Parcelable
