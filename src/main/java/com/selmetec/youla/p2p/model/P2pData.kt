/*
 * Wraps an optional p2p payload together with a call id and a raw params string, each nullable.
 */
package com.selmetec.youla.p2p.model

import com.google.gson.annotations.SerializedName

internal class P2pData(
        @SerializedName("p2p")
        val p2p: P2p?,
        @SerializedName("call_id")
        val callId: String?,
        @SerializedName("params")
        val params: String?
)
