/*
 * Gson request body carrying a phone number and an optional uid.
 */
package com.selmetec.youla.models

import com.google.gson.annotations.SerializedName

class PhoneConfimationRequest(
        @SerializedName("phone") val phone: String,
        @SerializedName("uid") val uid: String?
)
