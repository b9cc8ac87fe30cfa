/*
 * Models a standalone call action: a peer id plus a type that Gson maps from the JSON string
 * "call".
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

data class WidgetsKitActionCall(
    @SerializedName("type")
    val type: Type,
    @SerializedName("peer_id")
    val peerId: Int,
) {
    enum class Type(
        val value: String,
    ) {
        @SerializedName("call")
        CALL("call"),
    }
}
