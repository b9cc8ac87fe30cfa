/*
 * Gson model of a short user summary that is also Parcelable through @Parcelize, so it can travel
 * in a Bundle; only phone may be null.
 */
package com.selmetec.youla.auth.model.user

import android.os.Parcelable
import com.selmetec.youla.data.model.entity.ImageEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ShortUser(
    @SerializedName("id")
    val id: String,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("image")
    val image: ImageEntity
) : Parcelable
