/*
 * Gson model of a Vk token state response: a state string plus optional extension data holding an
 * access token, a hash and a numeric user id.
 */
package com.selmetec.youla.auth.model

import com.google.gson.annotations.SerializedName

class VkTokenStateDto(
    @SerializedName("state")
    val state: String,
    @SerializedName("extension_data")
    val extensionData: Data? = null
) {
    class Data(
        @SerializedName("access_token")
        val partialToken: String,
        @SerializedName("hash")
        val extendHash: String,
        @SerializedName("user_id")
        val vkId: Long
    )
}
