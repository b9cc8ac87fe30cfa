/*
 * Holds the texts and counts that Gson reads from an unarchive reply, with the header and text
 * keys exposed as title and message.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

class UnarchiveResponse(
        @SerializedName("header")
        val title: String,
        @SerializedName("text")
        val message: String,
        @SerializedName("available_count")
        var availableCount: Int,
        @SerializedName("unavailable_count")
        val unavailableCount: Int
)
