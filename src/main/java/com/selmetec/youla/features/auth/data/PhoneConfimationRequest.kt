/*
 * Gson request body pairing a phone number with an optional uid.
 */
package com.selmetec.youla.features.auth.data

import com.google.gson.annotations.SerializedName

class PhoneConfimationRequest(
        @SerializedName("phone")
        val phone: String,
        @SerializedName("uid")
        val uid: String?
)
