/*
 * Gson-serialized pair of a token and a value sent under the JSON key hash.
 */
package com.selmetec.youla.auth.data.api.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class VkMatchingParams(
    @SerializedName("token")
    val token: String,
    @SerializedName("hash")
    val uuid: String
)
