/*
 * Holds the credentials response for a Centrifuge websocket connection; Gson fills each property
 * from the snake_case JSON key in its annotation.
 */
package com.selmetec.youla.channels.centrifuge

import com.google.gson.annotations.SerializedName

data class CentrifugeCredentials(
    @SerializedName("websocket_url")
    val url: String,
    @SerializedName("user")
    val userId: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("token")
    val token: String,
    @SerializedName("common_channel")
    val commonChannel: String
)
