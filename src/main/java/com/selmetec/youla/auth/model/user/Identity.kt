/*
 * Gson model pairing a token with its hash, nested inside UserMatch.
 */
package com.selmetec.youla.auth.model.user

import com.google.gson.annotations.SerializedName

data class Identity(
    @SerializedName("token")
    val token: String,
    @SerializedName("hash")
    val hash: String
)
