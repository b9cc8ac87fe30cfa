/*
 * Holds the photo, first and last name and optional hash of a user found by phone.
 */
package com.vk.superapp.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthUserByPhone(
    @SerializedName("photo_200")
    val photo200: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("hash")
    val hash: String? = null
)
