/*
 * Gson-mapped text-to-speech result: a url with its meta and graphemes, a stream id, and whether
 * streaming is supported.
 */
package com.vk.superapp.api.generated.marusia.dto

import com.google.gson.annotations.SerializedName

data class MarusiaTts(
    @SerializedName("url")
    val url: String,
    @SerializedName("meta")
    val meta: MarusiaTtsMeta,
    @SerializedName("graphemes")
    val graphemes: MarusiaTtsGraphemes,
    @SerializedName("stream_id")
    val streamId: String,
    @SerializedName("support_streaming")
    val supportStreaming: Boolean
)
