/*
 * Holds the result of asking for a code: the phone, the expected code length and a retry flag.
 */
package com.selmetec.youla.phone_confirm.data.dto

import com.google.gson.annotations.SerializedName

class PhoneConfirmTypeDto(
        @SerializedName("code_length") val codeLength: Int,
        @SerializedName("phone") val phone: String,
        @SerializedName("retry") val retry: Boolean
)
