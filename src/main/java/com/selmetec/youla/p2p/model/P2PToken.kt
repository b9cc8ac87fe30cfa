package com.selmetec.youla.p2p.model

import com.google.gson.annotations.SerializedName

/**
 * The call token from the "data" field of the p2p/token response.
 */
class P2PToken(
        @SerializedName("token")
        val token: String
)
