/*
 * Holds one view-event payload for Gson to serialize.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

interface MobileOfficialAppsFeedbacksStat {
    /**
     * Gson writes blockId under the JSON key block_id.
     */
    data class TypeFeedbackView(
        @SerializedName("block_id")
        val blockId: String
    ) : SchemeStat.TypeView.Payload
}
