/*
 * Gson model of a matched user: an Identity token and hash pair plus name, image and a phone that
 * may be null.
 */
package com.selmetec.youla.auth.model.user

import com.selmetec.youla.data.model.entity.ImageEntity
import com.google.gson.annotations.SerializedName

class UserMatch(
    @SerializedName("identity")
    val identity: Identity,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("image")
    val image: ImageEntity
)
