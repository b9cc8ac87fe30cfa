package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

/**
 * The owner of a product in the chat's similar products; the mappers compare its id with the
 * signed-in user.
 */
data class UserDTO(
    @SerializedName("id") val id: String
)
