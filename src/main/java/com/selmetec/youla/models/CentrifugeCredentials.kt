/*
 * Connection details read from JSON: the websocket address, user id, timestamp, token and a common
 * channel name, each mapped by its serialized key.
 */
package com.selmetec.youla.models

import com.google.gson.annotations.SerializedName

data class CentrifugeCredentials(@SerializedName("websocket_url") val url : String,
                                 @SerializedName("user") val userId : String,
                                 @SerializedName("timestamp") val timestamp : Long,
                                 @SerializedName("token") val token  : String,
                                 @SerializedName("common_channel") val commonChannel : String)
